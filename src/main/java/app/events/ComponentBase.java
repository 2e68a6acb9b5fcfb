/*
 * A multi-role base class: the int type picks what the constructors store in value, and most
 * methods cast value to the class they need, so a cast to the wrong class throws
 * ClassCastException. The listener methods share a ConcurrentHashMap from event name to a queue of
 * Callback2: addListener and addOnceListener fill it, notifyListeners calls each queued callback,
 * and removeListener drops one. The playback methods also cast this to ChartOverlay, read its
 * timeline, repeat mode and position, and end in seekInternal or stopPlayback. Other roles hold a
 * Shimmer filled from a TypedArray, a pool capped at 20, an identity set that fires activation
 * callbacks, and a per-index cache of measured blocks.
 */
package app.events;

import measure.ChartDrawBlock;

import setup.ComposeSetupLambda;

import app.state.ComposeUtils;

import animation.ScaleAnimationUpdaterFactory;

import app.adapter2.Playback;
import app.adapter2.DayTabsController;
import app.adapter2.WindowInfo;
import app.adapter2.PlanFragmentAction;

import app.holder.LineChartData;
import app.holder.DailyRecordSaver;
import app.holder.RecordFlowCollector;
import app.holder.ScopeProvider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderEffect;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import dialog.BaseDialogFragment2;

import content.GetAllWeightsContinuation;
import content.PlanComposeContent;

import sheet.ChangeListener;
import sheet.InjectableBottomSheetHost;
import sheet.InjectableBottomSheetComponent;
import sheet.ChartDrawLambda;

import com.facebook.shimmer.Shimmer;

import com.google.android.gms.common.internal.Preconditions;

import picker.ProgressState;

import dispatch2.ChartOverlay;
import dispatch2.FastingViewModel;

import alert.AlertActionListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import support.HelpersKt;

import calendar.CalendarFragment;
import calendar.PlanAdapter;

import pager.PageTransformer;

import letters.LetterState;
import letters.ProgressSync;

import share.ShareDayMealsContent;

import strings.StringUtils;

import unnamed.LogFormatter;

import provider.AppContextProvider;

public abstract class ComponentBase implements ComposeSetupLambda, Playback, ScopeProvider, BaseDialogFragment2, InjectableBottomSheetComponent, CalendarFragment, share.ChartLayout {
    /**
     * Chosen by the int-taking constructor to select value; the other constructors fix it at 5, 6,
     * 14, 16 or 17, and toString reads it.
     */
    public final int type;
    /**
     * Per-role state that each method casts to the class it expects.
     */
    public Object value;

    /**
     * Leaves value null; the status argument is not read.
     */
    public ComponentBase(int type, boolean status) {
        this.type = type;
    }

    public ComponentBase(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * checkNotNull throws NullPointerException on a null collector, so releaseNested can rely on
     * value being set.
     */
    public ComponentBase(RecordFlowCollector recordFlowCollector) {
        this.type = 5;
        Preconditions.checkNotNull(recordFlowCollector);
        this.value = recordFlowCollector;
    }

    /**
     * Any type not listed, for example 0 or 7, gets a ConcurrentHashMap, which is the map the
     * listener methods expect.
     */
    public ComponentBase(int type) {
        this.type = type;
        switch (type) {
            case 3: {
                // Read only so that PageTransformer is loaded before the pool is created.
                char[] chars = PageTransformer.CHAR_TABLE;
                // Pool for recycleItem, which stops adding once it holds 20 items, so the initial
                // capacity is never exceeded.
                this.value = new ArrayDeque(20);
                return;
            }
            case 4:
                // Scratch window that the timeline queries fill in place instead of allocating a
                // new one per call.
                this.value = new WindowInfo();
                return;
            case 8:
                // Configured by applyTypedArray and turned into gradient arrays by
                // fillGradientArrays.
                this.value = new Shimmer();
                return;
            case 9:
                this.value = ComposeUtils.stateOf(Boolean.FALSE);
                return;
            case 10:
                this.value = new PlanAdapter();
                return;
            case 12:
                // Membership goes by reference, not equals, so two equal but distinct objects
                // count as two members in updateSetMembership.
                this.value = Collections.newSetFromMap(new IdentityHashMap());
                return;
            case 13: {
                // Read only so that GetAllWeightsContinuation is loaded before the cache is created.
                PlanComposeContent emptyCache = GetAllWeightsContinuation.EMPTY;
                // Cache read and filled by getCachedTrackList, keyed by item index.
                this.value = new PlanComposeContent();
                return;
            }
            default:
                this.value = new ConcurrentHashMap();
                return;
        }
    }

    public ComponentBase(ShareDayMealsContent shareDayMealsContent) {
        this.type = 14;
        // reportNullAnnotations(0) always throws IllegalArgumentException, so the throw after it
        // is never reached.
        if (shareDayMealsContent == null) {
            reportNullAnnotations(0);
            throw null;
        }
        this.value = shareDayMealsContent;
    }


    public ComponentBase(AlertActionListener alertActionListener) {
        this.type = 6;
        // reportNullReceiver(0) always throws IllegalArgumentException, so a null listener never
        // reaches value.
        if (alertActionListener == null) {
            reportNullReceiver(0);
            throw null;
        }
        this.value = alertActionListener;
    }


    public ComponentBase(CameraDevice cameraDevice, app.compose.util.AppUtils appUtils) {
        this.type = 16;
        // Dereferencing the camera makes a null argument throw NullPointerException before
        // anything is stored.
        cameraDevice.getClass();
        this.value = cameraDevice;
    }

    public ComponentBase(final Context context, final AppContextProvider appContextProvider) {
        this.type = 17;
        // Stores the system camera service fetched from the given context.
        value = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
    }


    public static void reportNullReceiver(int i) {
        String str = (i == 1 || i == 2) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        int size = (i == 1 || i == 2) ? 2 : 3;
        Object[] args = new Object[size];
        if (i == 1 || i == 2) {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            args[0] = "receiverType";
        }
        switch (i) {
            case 1:
                args[1] = "getType";
                break;
            case 2:
                args[1] = "getOriginal";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                break;
        }
        if (i != 1 && i != 2) {
            args[2] = "<init>";
        }
        String format = String.format(str, args);
        if (i == 1 || i == 2) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    /**
     * Never returns: i of 1 throws IllegalStateException saying getAnnotations must not return
     * null; any other i throws IllegalArgumentException naming the constructor parameter
     * 'annotations'.
     */
    public static void reportNullAnnotations(int i) {
        String str = (i == 1) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] args = new Object[(i == 1) ? 2 : 3];
        switch (i) {
            case 1:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
            default:
                args[0] = "annotations";
                break;
        }
        switch (i) {
            case 1:
                args[1] = "getAnnotations";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
        }
        if (i != 1) {
            args[2] = "<init>";
        }
        String format = String.format(str, args);
        if (i == 1) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    public abstract void applyState(engine.GetAllWeightsContinuation getAllWeightsContinuation);


    /**
     * True for an empty list or a single item whose isTrivial is true; for example [a] with a
     * trivial gives true, while any list of two items gives false.
     */
    @Override
    public boolean isEmptyOrTrivial() {
        List<items.ChartLayout> list = (List) value;
        if (!list.isEmpty()) {
            return list.size() == 1 && list.get(0).isTrivial();
        }
        return true;
    }


    /**
     * Throws NullPointerException on every call, since throwing a null reference raises one.
     */
    @Override
    public DailyRecordSaver getContentSource() {
        throw null;
    }

    /**
     * Rewrites the Shimmer's four colors and four stop positions in place from its shape,
     * intensity and dropoff, so both arrays must already hold at least four entries.
     */
    public Shimmer fillGradientArrays() {
        Shimmer shimmer = (Shimmer) value;
        int shape = shimmer.shape;
        int[] colors = shimmer.colors;
        // Shape 1 runs highlight to base from one edge; any other shape puts the highlight in the
        // middle, flanked by base color.
        if (shape != 1) {
            colors[0] = shimmer.baseColor;
            colors[2] = shimmer.highlightColor;
            colors[1] = shimmer.highlightColor;
            colors[3] = shimmer.baseColor;
        } else {
            colors[0] = shimmer.highlightColor;
            colors[1] = shimmer.highlightColor;
            colors[2] = shimmer.baseColor;
            colors[3] = shimmer.baseColor;
        }
        float[] positions = shimmer.positions;
        if (shape == 1) {
            positions[0] = 0.0f;
            // Stops clamp at 1.0, so intensity 0.8 with dropoff 0.5 gives stops 0, 0.8, 1.0, 1.0.
            positions[1] = Math.min(shimmer.intensity, 1.0f);
            positions[2] = Math.min(shimmer.intensity + shimmer.dropoff, 1.0f);
            positions[3] = 1.0f;
        } else {
            // Stops sit symmetrically around 0.5; with intensity 0 and dropoff 0.5 they come out
            // as 0.25, 0.4995, 0.5005 and 0.75.
            positions[0] = Math.max(((1.0f - shimmer.intensity) - shimmer.dropoff) / 2.0f, 0.0f);
            positions[1] = Math.max(((1.0f - shimmer.intensity) - 0.001f) / 2.0f, 0.0f);
            positions[2] = Math.min(((shimmer.intensity + 1.0f) + 0.001f) / 2.0f, 1.0f);
            positions[3] = Math.min(((shimmer.intensity + 1.0f) + shimmer.dropoff) / 2.0f, 1.0f);
        }
        return shimmer;
    }

    /**
     * Reads only attributes present in the array and keeps the current Shimmer value for the rest;
     * a failed check throws after earlier attributes are already applied, and the result is
     * whatever withUpdatedState returns.
     */
    public ComponentBase applyTypedArray(TypedArray typedArray) {
        if (typedArray.hasValue(3)) {
            ((Shimmer) value).clipToChildren = typedArray.getBoolean(3, ((Shimmer) value).clipToChildren);
        }
        if (typedArray.hasValue(0)) {
            ((Shimmer) value).autoStart = typedArray.getBoolean(0, ((Shimmer) value).autoStart);
        }
        if (typedArray.hasValue(1)) {
            // Clamps the float to 0 to 1, scales it to 0 to 255 and shifts it into the top byte,
            // then keeps the low 24 color bits; 0.3 gives (int) 76.5 = 76, so the alpha byte
            // becomes 0x4C.
            int min = ((int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(1, 0.3f))) * 255.0f)) << 24;
            int baseColor = ((Shimmer) value).baseColor;
            ((Shimmer) value).baseColor = min | (baseColor & 16777215);
        }
        if (typedArray.hasValue(11)) {
            int min2 = ((int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(11, 1.0f))) * 255.0f)) << 24;
            int highlightColor = ((Shimmer) value).highlightColor;
            ((Shimmer) value).highlightColor = min2 | (highlightColor & 16777215);
        }
        if (typedArray.hasValue(7)) {
            // The current duration is narrowed to int to serve as the default; a negative result
            // throws IllegalArgumentException.
            long duration = typedArray.getInt(7, (int) ((Shimmer) value).animationDuration);
            if (duration >= 0L) {
                ((Shimmer) value).animationDuration = duration;
            } else {
                throw new IllegalArgumentException(StringUtils.concatWithLong(duration, "Given a negative duration: "));
            }
        }
        if (typedArray.hasValue(14)) {
            ((Shimmer) value).repeatCount = typedArray.getInt(14, ((Shimmer) value).repeatCount);
        }
        if (typedArray.hasValue(15)) {
            long repeatDelay = typedArray.getInt(15, (int) ((Shimmer) value).repeatDelay);
            if (repeatDelay >= 0L) {
                ((Shimmer) value).repeatDelay = repeatDelay;
            } else {
                throw new IllegalArgumentException(StringUtils.concatWithLong(repeatDelay, "Given a negative repeat delay: "));
            }
        }
        if (typedArray.hasValue(16)) {
            ((Shimmer) value).repeatMode = typedArray.getInt(16, ((Shimmer) value).repeatMode);
        }
        if (typedArray.hasValue(5)) {
            int direction = typedArray.getInt(5, ((Shimmer) value).direction);
            // Values 1, 2 and 3 are kept as given; any other value falls back to 0.
            if (direction == 1) {
                ((Shimmer) value).direction = 1;
            } else if (direction == 2) {
                ((Shimmer) value).direction = 2;
            } else if (direction != 3) {
                ((Shimmer) value).direction = 0;
            } else {
                ((Shimmer) value).direction = 3;
            }
        }
        if (typedArray.hasValue(17)) {
            // Only 1 is kept; any other value becomes shape 0.
            if (typedArray.getInt(17, ((Shimmer) value).shape) == 1) {
                ((Shimmer) value).shape = 1;
            } else {
                ((Shimmer) value).shape = 0;
            }
        }
        if (typedArray.hasValue(6)) {
            float dropoff = typedArray.getFloat(6, ((Shimmer) value).dropoff);
            if (dropoff >= 0.0f) {
                ((Shimmer) value).dropoff = dropoff;
            } else {
                throw new IllegalArgumentException(LogFormatter.concatWithFloat("Given invalid dropoff value: ", dropoff));
            }
        }
        if (typedArray.hasValue(9)) {
            // Pixel size must be zero or more; 0 is accepted.
            int dimensionPixelSize = typedArray.getDimensionPixelSize(9, ((Shimmer) value).fixedWidth);
            if (dimensionPixelSize >= 0) {
                ((Shimmer) value).fixedWidth = dimensionPixelSize;
            } else {
                throw new IllegalArgumentException(HelpersKt.concatWithInt(dimensionPixelSize, "Given invalid width: "));
            }
        }
        if (typedArray.hasValue(8)) {
            int dimensionPixelSize2 = typedArray.getDimensionPixelSize(8, ((Shimmer) value).fixedHeight);
            if (dimensionPixelSize2 >= 0) {
                ((Shimmer) value).fixedHeight = dimensionPixelSize2;
            } else {
                throw new IllegalArgumentException(HelpersKt.concatWithInt(dimensionPixelSize2, "Given invalid height: "));
            }
        }
        if (typedArray.hasValue(13)) {
            float intensity = typedArray.getFloat(13, ((Shimmer) value).intensity);
            if (intensity >= 0.0f) {
                ((Shimmer) value).intensity = intensity;
            } else {
                throw new IllegalArgumentException(LogFormatter.concatWithFloat("Given invalid intensity value: ", intensity));
            }
        }
        if (typedArray.hasValue(19)) {
            float widthRatio = typedArray.getFloat(19, ((Shimmer) value).widthRatio);
            if (widthRatio >= 0.0f) {
                ((Shimmer) value).widthRatio = widthRatio;
            } else {
                throw new IllegalArgumentException(LogFormatter.concatWithFloat("Given invalid width ratio: ", widthRatio));
            }
        }
        if (typedArray.hasValue(10)) {
            float heightRatio = typedArray.getFloat(10, ((Shimmer) value).heightRatio);
            if (heightRatio >= 0.0f) {
                ((Shimmer) value).heightRatio = heightRatio;
            } else {
                throw new IllegalArgumentException(LogFormatter.concatWithFloat("Given invalid height ratio: ", heightRatio));
            }
        }
        if (typedArray.hasValue(18)) {
            ((Shimmer) value).tilt = typedArray.getFloat(18, ((Shimmer) value).tilt);
        }
        return withUpdatedState();
    }

    public abstract RenderEffect createRenderEffect();


    /**
     * An unknown name is a no-op; the queue's iterator is weakly consistent, so a OnceCallback
     * removing itself during this loop does not throw, and an exception from one callback stops
     * the rest.
     */
    public void notifyListeners(String str, Object... args) {
        ConcurrentLinkedQueue concurrentLinkedQueue;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) value;
        if ((concurrentLinkedQueue = (ConcurrentLinkedQueue) concurrentHashMap.get(str)) != null) {
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                Callback2 callBack = ((Callback2) it.next());
                callBack.call(args);
            }
        }
    }

    public abstract ProgressSync createPeriodInfo(int i, int j, int k, long l);

    public abstract String getDisplayName();

    /**
     * Returns an empty immutable set.
     */
    public Set getAvailableCommands() throws camera.ChartLayout {
        return Collections.emptySet();
    }

    /**
     * An empty timeline yields Long.MIN_VALUE + 1; otherwise the current window's durationUs goes
     * through usToMs, and seekRelative uses this as the upper bound.
     */
    public long getDurationUs() {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        PlanFragmentAction timeline = chartOverlay.getTimeline();
        // -9223372036854775807L marks an unknown time
        return timeline.isEmpty() ? -9223372036854775807L : util.PlanComposeContent.usToMs(timeline.getWindow(chartOverlay.getCurrentWindowIndex(), (WindowInfo) value, 0L).durationUs);
    }

    public abstract Object getCurrentValue();


    /**
     * The cache is keyed by index only, so constraints affect the result only on the first call
     * for an index; later calls return the stored list.
     */
    public List getCachedTrackList(LetterState letterState, int index, long constraints) {
        PlanComposeContent planComposeContent = (PlanComposeContent) value;
        List list = (List) planComposeContent.get(index);
        if (list != null) {
            return list;
        }
        List blocks = letterState.getItems(index);
        int size = blocks.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // Each block is measured with the same constraints, keeping the result in item order.
            arrayList.add(((ChartDrawBlock) blocks.get(i)).measure(constraints));
        }
        planComposeContent.set(index, arrayList);
        return arrayList;
    }

    public abstract Object getCurrentSnapshot();

    /**
     * Called at the end of applyTypedArray, whose return value is this result.
     */
    public abstract ComponentBase withUpdatedState();

    /**
     * Called by updateSetMembership when an add finds the set empty.
     */
    public abstract void onBecomeActive();

    /**
     * Called by updateSetMembership when a removal leaves the set empty.
     */
    public abstract void onBecomeInactive();

    /**
     * Throws NullPointerException on every call.
     */
    @Override
    public config.ChartLayout getSessionHost() {
        throw null;
    }

    /**
     * Performs only the thread check; every navigation path that cannot seek ends here.
     */
    public void stopPlayback() {
        ((ChartOverlay) this).verifyThread();
    }

    public boolean isCommandAvailable(int command) {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        chartOverlay.verifyThread();
        // Reads the command's bit from the available-commands flags after the thread check.
        return chartOverlay.availableCommands.flags.bits.get(command);
    }

    public boolean isCurrentWindowPlaceholder() {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        PlanFragmentAction timeline = chartOverlay.getTimeline();
        // False on an empty timeline; otherwise fills the shared WindowInfo for the current window
        // and reads its flag.
        return !timeline.isEmpty() && timeline.getWindow(chartOverlay.getCurrentWindowIndex(), (WindowInfo) value, 0L).isPlaceholder;
    }

    public boolean isCurrentWindowSeekable() {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        PlanFragmentAction timeline = chartOverlay.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(chartOverlay.getCurrentWindowIndex(), (WindowInfo) value, 0L).isSeekable();
    }

    public boolean isCurrentWindowLive() {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        PlanFragmentAction timeline = chartOverlay.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(chartOverlay.getCurrentWindowIndex(), (WindowInfo) value, 0L).isLive;
    }

    /**
     * Removes only the first match, either the callback itself or a OnceCallback whose delegate
     * equals it, so a once-listener can be removed by its original callback; a callback added
     * twice needs two calls.
     */
    public void removeListener(String str, Callback2 callBack) {
        ConcurrentLinkedQueue concurrentLinkedQueue;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) value;
        if ((concurrentLinkedQueue = (ConcurrentLinkedQueue) concurrentHashMap.get(str)) != null) {
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                Callback2 callBack2 = (Callback2) it.next();
                if (callBack.equals(callBack2) || (callBack2 instanceof OnceCallback) && callBack.equals(((OnceCallback) callBack2).delegate)) {
                    it.remove();
                    return;
                }
            }
        }
    }

    public void recycleItem(ScaleAnimationUpdaterFactory scaleAnimationUpdaterFactory) {
        ArrayDeque list = (ArrayDeque) value;
        // Items offered once the pool holds 20 are dropped.
        if (list.size() < 20) {
            list.offer(scaleAnimationUpdaterFactory);
        }
    }

    /**
     * Duplicates are kept, so a callback added twice is called twice per notify.
     */
    public void addListener(String str, Callback2 callBack) {
        ConcurrentLinkedQueue putIfAbsent;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) concurrentHashMap.get(str);
        // If another thread stores a queue for the name between get and putIfAbsent, the stored
        // queue is used, so no callback lands in an orphaned queue.
        if (concurrentLinkedQueue == null && (putIfAbsent = (ConcurrentLinkedQueue) concurrentHashMap.putIfAbsent(str, (concurrentLinkedQueue = new ConcurrentLinkedQueue()))) != null) {
            concurrentLinkedQueue = putIfAbsent;
        }
        concurrentLinkedQueue.add(callBack);
    }

    /**
     * A null value makes reportNullReceiver(1) throw IllegalStateException.
     */
    @Override
    public AlertActionListener getConfig() {
        AlertActionListener alertActionListener = (AlertActionListener) value;
        if (alertActionListener == null) {
            reportNullReceiver(1);
            throw null;
        }
        return alertActionListener;
    }

    /**
     * The wrapper unregisters itself before calling the callback, so later notifications for the
     * name skip it.
     */
    public void addOnceListener(String str, Callback2 callBack) {
        addListener(str, new OnceCallback(this, str, callBack));
    }

    /**
     * Every seek here ends in this call; the position is Long.MIN_VALUE + 1 for a window start,
     * and the flag is true only when navigation resolves to the current window.
     */
    public abstract void seekInternal(int index, long position, boolean flag);

    /**
     * Stops on an empty timeline or during an ad; otherwise seeks to the previous window, to the
     * start of the current one if it is seekable and a placeholder, or stops.
     */
    public void seekToPreviousWindow() {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        if (chartOverlay.getTimeline().isEmpty() || chartOverlay.isPlayingAd()) {
            stopPlayback();
            return;
        }
        PlanFragmentAction timeline = chartOverlay.getTimeline();
        int index;
        if (timeline.isEmpty()) {
            index = -1;
        } else {
            int current = chartOverlay.getCurrentWindowIndex();
            chartOverlay.verifyThread();
            int repeatMode = chartOverlay.repeatMode;
            // Repeat mode 1 is treated as 0 when asking the timeline for the previous index.
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            chartOverlay.verifyThread();
            index = timeline.getPreviousIndex(current, repeatMode, chartOverlay.shuffleEnabled);
        }
        // The previous index is fetched again with the same inputs before the seek decision.
        if (index != -1) {
            PlanFragmentAction timeline2 = chartOverlay.getTimeline();
            if (timeline2.isEmpty()) {
                index = -1;
            } else {
                int current = chartOverlay.getCurrentWindowIndex();
                chartOverlay.verifyThread();
                int repeatMode = chartOverlay.repeatMode;
                if (repeatMode == 1) {
                    repeatMode = 0;
                }
                chartOverlay.verifyThread();
                index = timeline2.getPreviousIndex(current, repeatMode, chartOverlay.shuffleEnabled);
            }
            if (index == -1) {
                stopPlayback();
                return;
            } else if (index == chartOverlay.getCurrentWindowIndex()) {
                seekInternal(chartOverlay.getCurrentWindowIndex(), -9223372036854775807L, true);
                return;
            } else {
                seekInternal(index, -9223372036854775807L, false);
                return;
            }
        }
        if (isCurrentWindowSeekable() && isCurrentWindowPlaceholder()) {
            seekInternal(chartOverlay.getCurrentWindowIndex(), -9223372036854775807L, false);
        } else {
            stopPlayback();
        }
    }

    /**
     * Clamps current position plus offset to 0 and, when known, the ad or window duration;
     * position 5000 with offset -8000 becomes 0, and offset 10000 with duration 12000 becomes
     * 12000.
     */
    public void seekRelative(int i, long offset) {
        long max;
        ChartOverlay chartOverlay = (ChartOverlay) this;
        long target = chartOverlay.getCurrentPosition() + offset;
        chartOverlay.verifyThread();
        if (chartOverlay.isPlayingAd()) {
            FastingViewModel fastingViewModel = chartOverlay.playbackInfo;
            source.ChartOverlay periodId = fastingViewModel.periodId;
            Object obj = periodId.uid;
            PlanFragmentAction planFragmentAction = fastingViewModel.timeline;
            DayTabsController period = chartOverlay.period;
            planFragmentAction.getPeriod(obj, period);
            max = util.PlanComposeContent.usToMs(period.getAdDurationUs(periodId.groupIndex, periodId.indexInGroup));
        } else {
            max = chartOverlay.getDurationUs();
        }
        // The Long.MIN_VALUE + 1 sentinel means no upper bound, so only the lower clamp to 0
        // applies.
        if (max != -9223372036854775807L) {
            target = Math.min(target, max);
        }
        seekInternal(chartOverlay.getCurrentWindowIndex(), Math.max(target, 0L), false);
    }

    /**
     * Stops on an empty timeline or during an ad; a seekable, non-live window moves to the next
     * index or stops, and any other window moves to the next index only when position is at most
     * maxSeekBackPosition.
     */
    public void seekToNextWindow() {
        ChartOverlay chartOverlay = (ChartOverlay) this;
        if (chartOverlay.getTimeline().isEmpty() || chartOverlay.isPlayingAd()) {
            stopPlayback();
            return;
        }
        PlanFragmentAction timeline = chartOverlay.getTimeline();
        int index;
        if (timeline.isEmpty()) {
            index = -1;
        } else {
            int current = chartOverlay.getCurrentWindowIndex();
            chartOverlay.verifyThread();
            int repeatMode = chartOverlay.repeatMode;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            chartOverlay.verifyThread();
            index = timeline.getNextIndex(current, repeatMode, chartOverlay.shuffleEnabled);
        }
        boolean hasIndex = index != -1;
        // A seekable, non-live window never falls through to the seek to position 0 below.
        if (isCurrentWindowSeekable() && !isCurrentWindowLive()) {
            if (hasIndex) {
                PlanFragmentAction timeline2 = chartOverlay.getTimeline();
                if (timeline2.isEmpty()) {
                    index = -1;
                } else {
                    int current = chartOverlay.getCurrentWindowIndex();
                    chartOverlay.verifyThread();
                    int repeatMode = chartOverlay.repeatMode;
                    if (repeatMode == 1) {
                        repeatMode = 0;
                    }
                    chartOverlay.verifyThread();
                    index = timeline2.getNextIndex(current, repeatMode, chartOverlay.shuffleEnabled);
                }
                if (index == -1) {
                    stopPlayback();
                    return;
                } else if (index == chartOverlay.getCurrentWindowIndex()) {
                    seekInternal(chartOverlay.getCurrentWindowIndex(), -9223372036854775807L, true);
                    return;
                } else {
                    seekInternal(index, -9223372036854775807L, false);
                    return;
                }
            }
            stopPlayback();
            return;
        }
        if (hasIndex) {
            long position = chartOverlay.getCurrentPosition();
            chartOverlay.verifyThread();
            // Beyond maxSeekBackPosition the next index is ignored and control falls to the
            // restart below.
            if (position <= chartOverlay.maxSeekBackPosition) {
                PlanFragmentAction timeline3 = chartOverlay.getTimeline();
                if (timeline3.isEmpty()) {
                    index = -1;
                } else {
                    int current = chartOverlay.getCurrentWindowIndex();
                    chartOverlay.verifyThread();
                    int repeatMode = chartOverlay.repeatMode;
                    if (repeatMode == 1) {
                        repeatMode = 0;
                    }
                    chartOverlay.verifyThread();
                    index = timeline3.getNextIndex(current, repeatMode, chartOverlay.shuffleEnabled);
                }
                if (index == -1) {
                    stopPlayback();
                    return;
                } else if (index == chartOverlay.getCurrentWindowIndex()) {
                    seekInternal(chartOverlay.getCurrentWindowIndex(), -9223372036854775807L, true);
                    return;
                } else {
                    seekInternal(index, -9223372036854775807L, false);
                    return;
                }
            }
        }
        // Reached for an unseekable or live window with no next index or with position past
        // maxSeekBackPosition; restarts the current window at 0.
        seekInternal(chartOverlay.getCurrentWindowIndex(), 0L, false);
    }

    public abstract void setState(Object state);


    @Override
    public ShareDayMealsContent getAnnotations() {
        ShareDayMealsContent shareDayMealsContent = (ShareDayMealsContent) value;
        if (shareDayMealsContent == null) {
            reportNullAnnotations(1);
            throw null;
        }
        return shareDayMealsContent;
    }

    public abstract void setRenderer(ProgressState progressState);

    public abstract void release();


    /**
     * Throws NullPointerException on every call.
     */
    @Override
    public Context getContext() {
        throw null;
    }

    /**
     * Fires only on transitions: adding a to {} calls onBecomeActive, adding b to {a} does
     * nothing, removing a from {a, b} does nothing, removing b from {b} calls onBecomeInactive,
     * and removing an absent item does nothing.
     */
    public void updateSetMembership(Object item, boolean add) {
        Set set = (Set) value;
        boolean isEmpty = set.isEmpty();
        if (add) {
            set.add(item);
            if (isEmpty) {
                onBecomeActive();
                return;
            }
            return;
        }
        boolean remove = set.remove(item);
        if (remove && set.isEmpty()) {
            onBecomeInactive();
        }
    }

    /**
     * The saver must pass checkInitialized before its nested resources are released.
     */
    public void releaseNested() {
        DailyRecordSaver saver = ((RecordFlowCollector) value).saver;
        RecordFlowCollector.checkInitialized(saver);
        saver.releaseNested();
    }

    @Override
    public clock.ChartLayout getClock() {
        throw null;
    }

    @Override
    public LineChartData getChartData() {
        throw null;
    }

    /**
     * Type 2 prints "values=" followed by the list, or an empty string for an empty list; other
     * types use Object.toString.
     */
    @Override
    public String toString() {
        String sb = "";
        switch (this.type) {
            case 2:
                StringBuilder sb2 = new StringBuilder();
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    sb2.append("values=");
                    sb2.append(Arrays.toString(list.toArray()));
                    return sb2.toString();
                } else {
                    return sb;
                }
            default:
                return super.toString();
        }
    }

    @Override
    public List getValues() {
        return (List) value;
    }

    @Override
    public InjectableBottomSheetHost createHost(ChartDrawLambda chartDrawLambda) {
        return new sheet.AlertClickListener((ChangeListener) value, 2);
    }
}
