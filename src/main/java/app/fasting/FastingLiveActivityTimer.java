/*
 * A countdown timer that, on every tick, asks FastingLiveActivityService to redraw its
 * notification with the same two views, notification, elapsed time and active flag it was built
 * with. Nothing happens when it finishes.
 */
package app.fasting;

import android.app.Notification;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService;

public final class FastingLiveActivityTimer extends CountDownTimer {

   public final FastingLiveActivityService service;
   public final RemoteViews collapsedView;
   public final RemoteViews expandedView;
   public final Notification notification;
   public final long elapsedMillis;
   public final boolean isFastingActive;

   public FastingLiveActivityTimer(FastingLiveActivityService service, RemoteViews collapsedView, RemoteViews expandedView, Notification notification, long elapsedMillis, boolean isFastingActive) {
      // Runs for 25,920,000 ms, which is 7.2 hours, ticking every 600,000 ms, which is 10 minutes,
      // so roughly 43 redraws over its life.
      super(25920000L, 600000L);
      this.service = service;
      this.collapsedView = collapsedView;
      this.expandedView = expandedView;
      this.notification = notification;
      this.elapsedMillis = elapsedMillis;
      this.isFastingActive = isFastingActive;
   }

   @Override
   public final void onFinish() {
   }

   @Override
   public final void onTick(long time) {
      int notificationId = FastingLiveActivityService.notificationId;
      // elapsedMillis is fixed at construction, so each tick passes the same value rather than a
      // count that advances per tick.
      this.service.updateNotification(collapsedView, expandedView, notification, elapsedMillis, isFastingActive);
   }
}
