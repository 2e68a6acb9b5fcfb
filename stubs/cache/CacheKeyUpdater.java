// Stand-in for Glide's Option.CacheKeyUpdater (com.bumptech.glide.load.Option.CacheKeyUpdater) for
// values of any type: it is the real interface, so an implementation can be handed to Option.disk().
package cache;

import com.bumptech.glide.load.Option;

public interface CacheKeyUpdater extends Option.CacheKeyUpdater<Object> {
}
