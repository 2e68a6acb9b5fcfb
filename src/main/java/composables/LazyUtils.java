package composables;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto;

/**
 * The food database tab's banner in the compiled form the merged callbacks call it (the composer and
 * its change flags last): DatabaseBannerCard, and a plain list of items (ItemListContent).
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static void DatabaseBanner(DatabaseBannerDraleto banner, Composer composer, int changed) {
        DatabaseBannerKt.DatabaseBannerCard(banner, composer, 0);
    }

    public static void ItemList(ArrayList<?> items, Composer composer, int changed) {
        ItemListKt.ItemListContent(items, composer, changed);
    }
}
