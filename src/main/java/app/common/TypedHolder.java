/*
 * Stores an integer kind and up to three untyped slots. Each method casts those slots to the types
 * its task needs, so it only works on an instance whose constructor put matching objects there.
 * The tasks include reading styled attributes from a TypedArray and Context, measuring
 * constraint-layout widgets, reading and writing system-id rows in a database, handling upload
 * responses, validating builder properties, looking up view models, and launching custom tabs.
 * Some methods keep state in a slot between calls: getFontValue fills third with a TypedValue
 * once, and postObserver replaces third on every call.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.cr1;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.fj1;
import com.google.android.gms.internal.ads.lb1;
import com.google.android.gms.internal.measurement.p5_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AppMetadata;
import analytics.FeatureFlags;
import analytics.Listener;
import analytics.MeasurementService;
import analytics.NetworkCallback;
import analytics.NetworkChecker;
import analytics.QueuedUpload;
import analytics.ServiceClient;
import analytics.SgtmUploader;
import analytics.Storage;
import analytics.UploadRecord;
import analytics.UploadStatus;
import browser.LaunchException;
import colors.ColorLoader;
import compat.ContextCompatApi23;
import components.Component;
import content.DrawableLoader;
import cursors.Cursors;
import executors.SerialExecutor;
import extras.CreationExtras;
import extras.EmptyExtras;
import factories.ModelFactory;
import fonts.FontResources;
import inputcontent.ContentInfo;
import launcher.CustomTabsOptions;
import launcher.ExtraHeaders;
import measure.Measure;
import measure.Measurer;
import openhelper.HelperConfiguration;
import openhelper.HelperFactory;
import openhelper.OpenHelper;
import registry.Registry;
import room.CopyOpenHelper;
import room.Database;
import room.InsertionAdapter;
import room.Query;
import room.SharedStatement;
import runtime.ModelStore;
import runtime.NullChecks;
import scheduling.ConfigValue;
import solver.Row;
import solver.SolverVariable;
import sources.DataSource;
import sqlite.Statement;
import systemid.EntityAdapter;
import systemid.SqlStatement;
import systemid.SystemIdInfo;
import taskexec.MainThreadExecutor;
import taskexec.TaskExecutor;
import tasks.ServiceTask;
import transport.TransportContext;
import transport.TransportPriority;
import util.Assembly;
import util.Factory;
import util.Provider;
import util.Repository;
import util.Scheduler;
import util.SchedulerProvider;
import util.Settings;
import widgets.Widget;
import widgets.WidgetContainer;

/**
 * Implements several unrelated interfaces at once, and which of their methods make sense depends
 * on kind: onResponse branches on kinds 25 and 26, clone handles kind 23 specially, and toString
 * handles kind 1 specially.
 */
public class TypedHolder implements ContentInfo, HelperFactory, TaskExecutor, Component, Factory, Listener, NetworkCallback {
    /**
     * Used as the action of a service intent aimed at another task's top-activity package;
     * closeCustomTabTasks acts only when that package resolves such a service.
     */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";
    private static final String EXTRA_INITIAL_ACTIVITY_HEIGHT_PX = "androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX";

    // Selects which role this instance plays and how the three slots below are used.
    public int kind;
    /**
     * What this holds depends on the constructor: the Context for attribute readers, the Database
     * for the system-id accessors, the list of match-constraint children for kind 2, or the name
     * list for addSorted.
     */
    public Object first;
    /**
     * For attribute readers this is the TypedArray that every get...Value method and hasAttribute
     * reads; for kind 2 it is the single Measure that applyConstraints reuses for every widget.
     */
    public Object second;
    /**
     * Often holds a value that is set lazily or replaced: the cached TypedValue for fonts, the
     * pending observer runnable, or the Activity used by both custom-tab methods.
     */
    public Object third;

    /**
     * Kind 28 falls into the branch of the int constructor that assigns nothing, so all three
     * slots start as null.
     */
    public TypedHolder() {
        this(28);
    }

    /**
     * Kind 0 attribute reader: first is the Context and second is the TypedArray, which
     * recycleAttributes hands back once reading is finished.
     */
    public static TypedHolder fromAttributes(Context c, AttributeSet s, int[] attrs) {
        return new TypedHolder(c, 0, c.obtainStyledAttributes(s, attrs));
    }

    /**
     * Same as fromAttributes, except the default style attribute and style resource also supply
     * values the attribute set does not.
     */
    public static TypedHolder fromAttributesWithStyle(Context c, AttributeSet s, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedHolder(c, 0, c.obtainStyledAttributes(s, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Loads the widget's current behaviours and size into the shared Measure, lets the measurer
     * fill in the result, and writes that result back to the widget. The return value is the
     * measurer's request for another solver pass.
     */
    public final boolean applyConstraints(int id, Widget widget, Measurer measurer) {
        Measure measure = (Measure) second;
        int[] behaviours = widget.dimensionBehaviours;
        measure.horizontalBehaviour = behaviours[0];
        measure.verticalBehaviour = behaviours[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        // Cleared before every measurement, so a true left over from the previous widget cannot be
        // returned for this one.
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = id;
        boolean matchWidth = measure.horizontalBehaviour == 3;
        boolean matchHeight = measure.verticalBehaviour == 3;
        // Example: a widget with horizontal behaviour 3, ratio 1.5 and horizontal default 4 is
        // measured with horizontal behaviour 1. With ratio 0, or a default other than 4, it keeps
        // behaviour 3.
        boolean ratioWidth = matchWidth && widget.dimensionRatio > 0.0F;
        boolean ratioHeight = matchHeight && widget.dimensionRatio > 0.0F;
        if (ratioWidth && widget.matchConstraintDefaults[0] == 4) {
            measure.horizontalBehaviour = 1;
        }
        if (ratioHeight && widget.matchConstraintDefaults[1] == 4) {
            measure.verticalBehaviour = 1;
        }
        // The measurer fills measuredWidth, measuredHeight, the baseline fields and
        // measuredNeedsSolverPass, and all of them are read back below.
        measurer.measure(widget, measure);

        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        // The baseline distance comes from the measurement, and hasBaseline ends up true only when
        // that distance is positive.
        widget.hasBaseline = (widget.baselineDistance = measure.measuredBaseline) > 0;
        // Reset so the shared Measure carries no strategy into the next call.
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Runs the previously posted observer runnable if there is one, then builds a new runnable
     * from the object in first and the given observer. It stores the new runnable in third so the
     * next call can run it, and posts it at the front of the Handler's queue ahead of other
     * pending messages.
     */
    public final void postObserver(androidx.lifecycle.l_2 observer) {
        androidx.lifecycle.k0_2 pendingObserver = (androidx.lifecycle.k0_2) third;
        if (pendingObserver != null) {
            pendingObserver.run();
        }
        androidx.lifecycle.k0_2 newObserver = new androidx.lifecycle.k0_2((androidx.lifecycle.u_2) first, observer);
        third = newObserver;
        ((Handler) second).postAtFrontOfQueue(newObserver);
    }

    /**
     * Call this last: afterwards the TypedArray in second must not be read, and every attribute
     * getter here reads it.
     */
    public final void recycleAttributes() {
        ((TypedArray) second).recycle();
    }

    /**
     * Deletes by work-spec id with the shared prepared statement inside a transaction; a null id
     * is bound as SQL NULL.
     */
    public final void removeSystemIdInfo(String workSpecId) {
        var innerDb = (Database) first;
        innerDb.assertNotMainThread();
        var deletePreparedStatement = (SharedStatement) third;
        Statement statement = deletePreparedStatement.acquire();
        if (workSpecId == null)
            statement.bindNull(1);
        else
            statement.bindString(workSpecId, 1);
        // The transaction starts only after binding, so a failure while binding leaves no
        // transaction open.
        innerDb.beginTransaction();
        try {
            statement.executeUpdateDelete();
            innerDb.setTransactionSuccessful();
        } finally {
            // If executeUpdateDelete threw, setTransactionSuccessful was skipped and ending the
            // transaction discards the delete. The statement goes back to the shared holder on
            // every path.
            innerDb.endTransaction();
            deletePreparedStatement.release(statement);
        }
    }

    /**
     * Builder setter that rejects null at once; buildTransportContext reports a backend name that
     * was never set.
     */
    public final void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        first = backendName;
    }

    /**
     * Same null rule as setBackendName, for the priority kept in third.
     */
    public final void setPriority(TransportPriority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        third = priority;
    }

    public final void setWidgetBounds(WidgetContainer widget, int pass, int width, int height) {
        // Apply the size with the minimum dimensions cleared, then restore them (never negative).
        int measuredWidth = widget.minWidth;
        int measuredHeight = widget.minHeight;
        widget.minWidth = 0;
        widget.minHeight = 0;
        widget.setWidth(width);
        widget.setHeight(height);
        // Note that the width and height are applied while both minimums are zero.
        widget.minWidth = measuredWidth < 0 ? 0 : measuredWidth;
        widget.minHeight = measuredHeight < 0 ? 0 : measuredHeight;

        // After resizing, the optimizer container in third relayouts with the given pass number.
        var optimizerWidget = (WidgetContainer) third;
        optimizerWidget.pass = pass;
        optimizerWidget.layout();
    }

    /**
     * Refills the list in first with the children whose horizontal or vertical behaviour is 3. The
     * list is cleared first so results do not pile up across calls, and afterwards the dependency
     * graph is flagged for a rebuild.
     */
    public final void collectMatchingChildren(WidgetContainer layout) {
        var matching = (ArrayList) first;
        matching.clear();
        int widgetsSize = layout.children.size();
        for (int i = 0; i < widgetsSize; i++) {
            Widget widget = (Widget) layout.children.get(i);
            int[] behaviours = widget.dimensionBehaviours;
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                matching.add(widget);
            }
        }
        layout.dependencyGraph.needsRebuild = true;
    }

    // Inserts the entry so the lists stay ordered by primary, then secondary value.
    public final void addSorted(String name, double primary, double secondary) {
        // first holds the names, third the primary values and second the secondary values, and all
        // three lists must stay the same length. The loop stops at the first entry that sorts
        // after the new one, or at the end, so an entry equal to an existing one goes after it.
        int i;
        for (i = 0; i < ((List) first).size(); i++) {
            double currentPrimary = (Double) ((List) third).get(i);
            double currentSecondary = (Double) ((List) second).get(i);
            // Example: primaries [1,2,2] with secondaries [5,3,7]; inserting (2,4) passes i=0 and
            // i=1 and stops at i=2 because 4 < 7. The secondaries become [5,3,4,7].
            if (primary < currentPrimary || currentPrimary == primary && secondary < currentSecondary) {
                break;
            }
        }
        ((List) first).add(i, name);
        ((List) third).add(i, Double.valueOf(primary));
        ((List) second).add(i, Double.valueOf(secondary));
    }

    /**
     * Each call asks all three providers again and builds a new Assembly, so nothing is cached
     * between calls.
     */
    @Override
    public final Object get() {
        Settings settings = (Settings) ((Provider) first).get();
        Scheduler scheduler = ((SchedulerProvider) second).get();
        Repository repository = (Repository) ((Provider) third).get();
        return new Assembly(settings, scheduler, repository);
    }

    /**
     * How the response is handled depends on kind: 25 reports one server-side upload, 26 finishes
     * a queued batch upload, and any other kind passes everything to the measurement service.
     */
    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        boolean succeeded = false;
        switch (kind) {
            case 25:
                {
                    SgtmUploader uploader = (SgtmUploader) first;
                    AtomicReference reference = (AtomicReference) second;
                    QueuedUpload upload = (QueuedUpload) third;
                    uploader.checkOnWorkerThread();
                    // Kind 25 counts 200, 204 and 304 as success, but only when no exception
                    // arrived. For example, 304 with a null error succeeds and 200 with an error
                    // fails.
                    if ((status == 200 || status == 204 || status == 304) && error == null) {
                        succeeded = true;
                    }
                    if (succeeded) {
                        uploader.logger().verbose.logWithOneArg(upload.rowId, "[sgtm] Upload succeeded for row_id");
                    } else {
                        uploader.logger().error.logWithThreeArgs("[sgtm] Upload failed for row_id. response, exception", upload.rowId, status, error);
                    }
                    ServiceClient client = uploader.serviceClient();
                    // The status is 1 on success and 2 on failure, and it carries the row id and
                    // upload time into the service task sent below.
                    UploadStatus uploadStatus = new UploadStatus(succeeded ? 1 : 2, upload.rowId, upload.uploadTime);
                    client.checkOnWorkerThread();
                    client.ensureReady();
                    AppMetadata metadata = client.buildAppMetadata(true);
                    client.runOnService(new ServiceTask(client, metadata, uploadStatus, 23, 0));
                    uploader.logger().verbose.logWithTwoArgs(upload.rowId, succeeded ? "SUCCESS" : "FAILURE", "[sgtm] Updated status for row_id");
                    // Set and notifyAll run under the reference's own monitor, so any thread
                    // waiting on that monitor wakes and sees the result.
                    synchronized (reference) {
                        reference.set(succeeded);
                        reference.notifyAll();
                    }
                    return;
                }
            case 26:
                {
                    MeasurementService service = (MeasurementService) third;
                    String appId = (String) first;
                    UploadRecord uploadRecord = (UploadRecord) second;
                    cr1.q(service);
                    try {
                        // A null body becomes an empty array so the text preview below can still
                        // be built.
                        byte[] responseBody = body == null ? new byte[0] : body;
                        // Kind 26 counts only 200 and 204 as success, so a 304 here takes the
                        // failure path, unlike kind 25.
                        if (status != 200 && status != 204 || error != null) {
                            String text = new String(responseBody, StandardCharsets.UTF_8);
                            // Only the first 32 characters of the body are logged, and only when
                            // there is no exception: a 10-character body is logged whole, a
                            // 100-character one is cut to 32.
                            Object preview = text.substring(0, Math.min(32, text.length()));
                            service.logger().warning
                                    .logWithThreeArgs("Network upload failed. Will retry later. appId, status, error", appId, status,
                                    error != null ? error : preview);
                            // A failure is recorded against the stored upload record; with no
                            // record, only the warning is logged.
                            if (uploadRecord != null) {
                                Storage storage = service.storage;
                                MeasurementService.ensureInitialized(storage);
                                storage.recordUploadFailure(uploadRecord.id);
                            }
                        } else {
                            // On success the stored record is deleted before the next upload is
                            // considered.
                            if (uploadRecord != null) {
                                Storage storage = service.storage;
                                MeasurementService.ensureInitialized(storage);
                                storage.deleteUpload(uploadRecord.id);
                            }
                            service.logger().verbose.logWithTwoArgs(appId, status, "Successfully uploaded batch from upload queue. appId, status");
                            // When the flag is on, the network is connected and the same app still
                            // has queued uploads, the next batch starts now and the return skips
                            // scheduleNextUpload. The finally block still runs.
                            if (service.config().isEnabled(null, FeatureFlags.CHAIN_UPLOADS)) {
                                NetworkChecker network = service.network;
                                MeasurementService.ensureInitialized(network);
                                if (network.isNetworkConnected()) {
                                    Storage storage = service.storage;
                                    MeasurementService.ensureInitialized(storage);
                                    if (storage.hasQueuedUploads(appId)) {
                                        service.uploadNextBatch(appId);
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached after a failure, or after a success that does not chain, so
                        // another upload is always scheduled in those cases.
                        service.scheduleNextUpload();
                    } finally {
                        service.uploadInProgress = false;
                        service.finishUpload();
                    }
                    return;
                }
            // first is passed as the app id and second as a list, with true as the first argument.
            default:
                ((MeasurementService) third).handleUploadResult(true, status, error, body, (String) first, (List) second);
                return;
        }
    }

    @Override
    public final Object getDefaultValue() {
        return null;
    }

    /**
     * For kind 23, the copy is built from a clone of first; that constructor then clones again
     * into the copy's second. Each element of third is cloned into the copy's new list. Other
     * kinds fall back to Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 23:
                {
                    TypedHolder copy = new TypedHolder(((com.google.android.gms.internal.measurement.c_2) first).clone());
                    for (com.google.android.gms.internal.measurement.c_2 c : (List<com.google.android.gms.internal.measurement.c_2>) third) {
                        ((List) copy.third).add(c.clone());
                    }
                    return copy;
                }
            default:
                return super.clone();
        }
    }

    /**
     * Every call first creates a new delegate helper from the factory in third. It then wraps that
     * helper with the name in first, the file in second and the schema version from the
     * configuration's callback.
     */
    @Override
    public final OpenHelper create(HelperConfiguration configuration) {
        return new CopyOpenHelper(configuration.context, (String) first, (File) second, configuration.callback.version,
                ((HelperFactory) third).create(configuration));
    }

    /**
     * The content accessors map onto the slots: the URI in first, the description in second and
     * the fallback URI in third.
     */
    @Override
    public final Uri uri() {
        return (Uri) first;
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final Uri getFallbackUri() {
        return (Uri) third;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    /**
     * Builds a list of the required properties that are missing. If both are null, the message is
     * "Missing required properties: backendName priority". second is passed through even when it
     * is null.
     */
    public final TransportContext buildTransportContext() {
        String missing;
        if (first == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if (third == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TransportContext((String) first, (byte[]) second, (TransportPriority) third);
    }

    /**
     * Like buildTransportContext, but all three slots are required. For example, if only third is
     * null, the message ends in " flags".
     */
    public final ConfigValue buildConfigValue() {
        String missing;
        if (first == null) {
            missing = " delta";
        } else {
            missing = "";
        }
        if (second == null) {
            missing = missing.concat(" maxAllowedDelay");
        }
        if (third == null) {
            missing = missing.concat(" flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ConfigValue((Long) first, (Long) second, (Set) third);
    }

    /**
     * Does nothing without an activity or below API 23. Otherwise it looks for an app task whose
     * base activity is this activity's class and whose top activity's package resolves the
     * custom-tabs service. For the first such task it restarts this activity with CLEAR_TOP and
     * SINGLE_TOP, then returns.
     */
    public final void closeCustomTabTasks() {
        Activity activity = (Activity) third;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        ActivityManager activityManager = ContextCompatApi23.getSystemService(activity, ActivityManager.class);
        ComponentName activityComponentName = new ComponentName(activity, activity.getClass());
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

        for (ActivityManager.AppTask appTask : appTasks) {
            ActivityManager.RecentTaskInfo appTaskInfo = appTask.getTaskInfo();
            if (activityComponentName.equals(appTaskInfo.baseActivity) && appTaskInfo.topActivity != null) {
                Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION)
                        .setPackage(appTaskInfo.topActivity.getPackageName());

                PackageManager pm = activity.getPackageManager();

                // From API 33 the flags are passed as a ResolveInfoFlags object; older levels use
                // the int overload.
                ResolveInfo serviceResolveInfo =
                        Build.VERSION.SDK_INT >= 33
                                ? pm.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0))
                                : pm.resolveService(serviceIntent, 0);

                // A task whose top package offers no such service is skipped, and the scan goes on
                // to the next task.
                if (serviceResolveInfo == null) {
                    continue;
                }

                // A missing activity is swallowed, and the method still returns after the first
                // matching task.
                try {
                    activity.startActivity(new Intent(activity, activity.getClass())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } catch (ActivityNotFoundException exception) {
                    // Ignored.
                }

                return;
            }
        }
    }

    /**
     * Tasks go through the serial executor in first, which wraps the ExecutorService given to the
     * kind 10 constructor.
     */
    public final void postExecute(Runnable r) {
        ((SerialExecutor) first).execute(r);
    }

    /**
     * Returns the stored model if it is an instance of the requested class. Otherwise the factory
     * in second creates a new one with the extras in third, and it is stored under the same key
     * before being returned.
     */
    public final androidx.lifecycle.l0_2 createViewModel(Class modelClass, String key) {
        NullChecks.checkNotNullParameter(key, "key");
        ModelStore store = (ModelStore) first;
        androidx.lifecycle.l0_2 model = store.get(key);
        if (modelClass.isInstance(model)) {
            return model;
        }
        model = ((androidx.lifecycle.m0_2) second).create(modelClass, (CreationExtras) third);
        store.put(key, model);
        return model;
    }

    public final boolean getBooleanValue(int index, boolean defaultValue) {
        return ((TypedArray) second).getBoolean(index, defaultValue);
    }

    /**
     * A non-zero resource id is loaded through ColorLoader with the Context in first. If there is
     * no value, the id is 0, or the loader returns null, the TypedArray resolves the value itself.
     */
    public final ColorStateList getColorStateListValue(int index) {
        if (hasAttribute(index)) {
            int resId = ((TypedArray) second).getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value =
                        ColorLoader.getColorStateList((Context) first, resId);
                if (value != null) {
                    return value;
                }
            }
        }

        return ((TypedArray) second).getColorStateList(index);
    }

    public final int getDimensionPixelOffsetValue(int index, int defaultValue) {
        return ((TypedArray) second).getDimensionPixelOffset(index, defaultValue);
    }

    public final int getDimensionPixelSizeValue(int index, int defaultValue) {
        return ((TypedArray) second).getDimensionPixelSize(index, defaultValue);
    }

    /**
     * A non-zero resource id always goes through DrawableLoader, with no fallback if the result is
     * null. Only a missing attribute or id 0 reaches the TypedArray's own getDrawable.
     */
    public final Drawable getDrawableValue(int index) {
        if (hasAttribute(index)) {
            int resId = ((TypedArray) second).getResourceId(index, 0);
            if (resId != 0) {
                return DrawableLoader.getDrawable((Context) first, resId);
            }
        }

        return ((TypedArray) second).getDrawable(index);
    }

    /**
     * Returns null when the attribute has no resource id, and also for a restricted Context, where
     * no loading is tried. The TypedValue is created on the first font read, then kept in third
     * and reused by later calls.
     */
    public final Typeface getFontValue(int index, int style, FontCallback fontCallback) {
        Typeface typeface = null;
        int id = ((TypedArray) second).getResourceId(index, 0);
        if (id == 0) return null;

        if (third == null) {
            third = new TypedValue();
        }
        Context context = (Context) first;
        TypedValue value = (TypedValue) third;
        if (!context.isRestricted()) {
            typeface = FontResources.loadFont(context, id, value, style, fontCallback, true, false);
        }

        return typeface;
    }

    public final int getIntValue(int index, int defaultValue) {
        return ((TypedArray) second).getInt(index, defaultValue);
    }

    public final int getResourceIdValue(int index, int defaultValue) {
        return ((TypedArray) second).getResourceId(index, defaultValue);
    }

    /**
     * Kind 1 prints the first nine strengths of the SolverVariable in first inside brackets, then
     * the variable. If first is null the brackets are empty and "null" follows.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                {
                    SolverVariable variable = (SolverVariable) first;
                    String representation = "[ ";
                    if (variable != null) {
                        for (int i = 0; i < 9; i++) {
                            representation = representation + variable.strengths[i] + " ";
                        }
                    }
                    return representation + "] " + variable;
                }
            default:
                return super.toString();
        }
    }

    public final String getStringValue(int index) {
        return ((TypedArray) second).getString(index);
    }

    /**
     * Looks up one row by work-spec id, with null bound as SQL NULL, and returns the first row or
     * null when nothing matches.
     */
    public final SystemIdInfo findSystemIdInfo(String workSpecId) {
        var statement = Query.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        if (workSpecId == null)
            statement.bindNull(1);
        else
            statement.bindString(workSpecId, 1);
        var innerDB = (Database) first;
        innerDB.assertNotMainThread();
        Cursor cursor = fj1.B(innerDB, statement, false);
        try {
            // A missing column makes these lookups throw; the finally block below still closes the
            // cursor and releases the statement.
            var indexWorkSpecId = Cursors.getColumnIndexOrThrow(cursor, "work_spec_id");
            var indexSystemId = Cursors.getColumnIndexOrThrow(cursor, "system_id");
            SystemIdInfo result = null;
            if (cursor.moveToFirst()) {
                result = new SystemIdInfo(cursor.getString(indexWorkSpecId), cursor.getInt(indexSystemId));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public final CharSequence getTextValue(int index) {
        return ((TypedArray) second).getText(index);
    }

    public final boolean hasAttribute(int index) {
        return ((TypedArray) second).hasValue(index);
    }

    /**
     * The insertion adapter in second, set up by the kind 9 constructor, does the insert. If it
     * throws, success is never marked and the transaction is rolled back.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        var innerDb = (Database) first;
        innerDb.assertNotMainThread();
        innerDb.beginTransaction();
        try {
            var insert = (InsertionAdapter) second;
            insert.insert(systemIdInfo);
            innerDb.setTransactionSuccessful();
        } finally {
            innerDb.endTransaction();
        }
    }

    /**
     * Needs the Activity in third and throws LaunchException without it. When custom tabs are
     * enabled, it first tries to open the link in a non-browser app. Otherwise it uses a plain
     * VIEW intent or a custom-tab intent, depending on options.
     */
    public final void launchCustomTab(
            String url,
            Boolean isCustomTabsEnabled,
            CustomTabsOptions options
    ) {
        Activity activity = (Activity) third;
        if (activity == null) {
            throw new LaunchException("Launching a custom tab requires a foreground activity.");
        }

        Uri uri = Uri.parse(url);
        Intent intent = null;
        if (isCustomTabsEnabled) {
            // Try a non-browser handler for the link first.
            boolean launched;
            // From API 30 the system enforces the non-browser rule through
            // FLAG_ACTIVITY_REQUIRE_NON_BROWSER, and ActivityNotFoundException means no such app
            // exists.
            if (Build.VERSION.SDK_INT >= 30) {
                Intent nativeIntent = new Intent("android.intent.action.VIEW", uri)
                        .addCategory("android.intent.category.BROWSABLE")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                try {
                    activity.startActivity(nativeIntent);
                    launched = true;
                } catch (ActivityNotFoundException exception) {
                    launched = false;
                }
            } else {
                PackageManager packageManager = activity.getPackageManager();
                // Below API 30, the handlers for a VIEW intent on the bare scheme are removed from
                // the handlers of the full URI. Any that remain count as non-browser apps, and the
                // link is started directly.
                HashSet browserHandlers = lb1.k(lb1.o(packageManager,
                        new Intent().setAction("android.intent.action.VIEW")
                        .addCategory("android.intent.category.BROWSABLE")
                        .setData(Uri.fromParts(uri.getScheme(), "", null))));
                Intent nativeIntent = new Intent("android.intent.action.VIEW", uri)
                        .addCategory("android.intent.category.BROWSABLE");
                HashSet uriHandlers = lb1.k(lb1.o(packageManager, nativeIntent));
                uriHandlers.removeAll(browserHandlers);
                if (!uriHandlers.isEmpty()) {
                    nativeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(nativeIntent);
                    launched = true;
                } else {
                    launched = false;
                }
            }
            if (launched) {
                return;
            }
        }

        // null options give a plain VIEW intent. Options whose headers have disableCustomTabs set
        // give a VIEW intent, carrying the headers bundle when headers are present. Any other
        // options fall through to the custom-tab path.
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            if (options != null) {
                ExtraHeaders browserOptions = options.headers;
                if (browserOptions != null && browserOptions.disableCustomTabs) {
                    Map headers = browserOptions.headers;
                    if (headers != null) {
                        viewIntent.putExtra("com.android.browser.headers", MultiDelegate.toBundle(headers));
                    }
                    intent = viewIntent;
                }
            } else {
                intent = viewIntent;
            }
            if (intent != null) {
                intent.setData(uri);
                activity.startActivity(intent);
                return;
            }

            MultiDelegate browserIntents = (MultiDelegate) first;
            // By this point options cannot be null, because the null case already launched and
            // returned.
            Objects.requireNonNull(options);
            p5_2 tabsIntent = browserIntents.buildCustomTabIntent(activity, options);
            Intent tabIntent = (Intent) tabsIntent.A;
            // Without the initial-height extra, the tab wrapper starts the tab. With it, the
            // intent is started for a result with request code 0.
            if (!tabIntent.hasExtra(EXTRA_INITIAL_ACTIVITY_HEIGHT_PX)) {
                tabsIntent.e(activity, uri);
            } else {
                tabIntent.setData(uri);
                activity.startActivityForResult(tabIntent, /* requestCode= */ 0);
            }
        } catch (ActivityNotFoundException exception) {
            throw new LaunchException(exception.getMessage());
        }
    }

    /**
     * kind decides what the slots start with. Kinds 13, 14 and 28 set nothing. Kind 16 sets the
     * three lists addSorted needs, and kind 23 sets two blank entries and an empty list. Any kind
     * not listed puts immutable empty lists in first and second, and third stays null.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                first = new MultiDelegate(15);
                second = new lb1(23, null);
                return;
            case 13:
            case 14:
            case 28:
                return;
            case 16:
                first = new ArrayList<>();
                second = new ArrayList<>();
                third = new ArrayList<>();
                return;
            case 19:
                second = null;
                return;
            case 23:
                first = new com.google.android.gms.internal.measurement.c_2("", 0L, null);
                second = new com.google.android.gms.internal.measurement.c_2("", 0L, null);
                third = new ArrayList<>();
                return;
            case 29:
                first = new Registry();
                return;
            default:
                first = Collections.emptyList();
                second = Collections.emptyList();
                return;
        }
    }

    /**
     * Kind 6 view-model lookup. The store and the default extras are checked for null; the factory
     * is not.
     */
    public TypedHolder(ModelStore store, androidx.lifecycle.m0_2 factory, CreationExtras defaultCreationExtras) {
        kind = 6;
        NullChecks.checkNotNullParameter(store, "store");
        NullChecks.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        first = store;
        second = factory;
        third = defaultCreationExtras;
    }

    /**
     * Kind 11 keeps the Context in first and two fixed key strings in second and third.
     */
    public TypedHolder(Context c) {
        kind = 11;
        second = "com.dexterous.flutterlocalnotifications.CALLBACK_DISPATCHER_HANDLE_KEY";
        third = "com.dexterous.flutterlocalnotifications.CALLBACK_HANDLE_KEY";
        first = c;
    }

    /**
     * Kind 5: the Handler here is bound to the calling thread's Looper, so the constructor must
     * run on a thread that has one.
     */
    public TypedHolder(androidx.lifecycle.s_2 provider) {
        kind = 5;
        NullChecks.checkNotNullParameter(provider, "provider");
        first = new androidx.lifecycle.u_2(provider);
        second = new Handler();
    }

    /**
     * The extras come from the factory when it is an i_2; otherwise EmptyExtras.INSTANCE is used.
     */
    public TypedHolder(androidx.lifecycle.n0_2 factory, ModelFactory store) {
        this(factory.c(), store,
                (factory instanceof androidx.lifecycle.i_2) ? ((androidx.lifecycle.i_2) factory).b() : EmptyExtras.INSTANCE);
    }

    public TypedHolder(fj source, Context context, Uri uri) {
        kind = 17;
        second = source;
        first = context;
        third = uri;
    }

    /**
     * Kind 23 keeps the given entry in first and a clone of it in second, and starts third as an
     * empty list that clone also fills.
     */
    public TypedHolder(com.google.android.gms.internal.measurement.c_2 c2) {
        kind = 23;
        first = c2;
        second = c2.clone();
        third = new ArrayList<>();
    }

    /**
     * Kind 9: the adapter and statement are created against this holder and the given database.
     * insertSystemIdInfo, removeSystemIdInfo and findSystemIdInfo rely on them.
     */
    public TypedHolder(Database roomDatabase) {
        kind = 9;
        first = roomDatabase;
        second = new EntityAdapter(this, roomDatabase, 2);
        third = new SqlStatement(this, roomDatabase, 2);
    }

    /**
     * Generic two-slot constructor with a caller-chosen kind; third stays null.
     */
    public TypedHolder(Object firstValue, int kind, Object secondValue) {
        this.kind = kind;
        first = firstValue;
        second = secondValue;
    }

    public TypedHolder(Object firstValue, Object secondValue, Object thirdValue, int kind) {
        this.kind = kind;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    /**
     * The argument order differs from the four-argument form: third comes first, and the last int
     * is not stored.
     */
    public TypedHolder(Object thirdValue, Object firstValue, Object secondValue, int kind, int unused) {
        this.kind = kind;
        third = thirdValue;
        first = firstValue;
        second = secondValue;
    }

    public TypedHolder(String name, DataSource source, ModelFactory factory) {
        kind = 20;
        third = name;
        first = source;
        second = factory;
    }

    /**
     * Kind 10 keeps a main-looper Handler in second, a main-thread executor in third and a serial
     * executor over the given service in first. postExecute uses first.
     */
    public TypedHolder(ExecutorService executorService) {
        kind = 10;
        second = new Handler(Looper.getMainLooper());
        third = new MainThreadExecutor(0, this);
        first = new SerialExecutor(executorService);
    }

    /**
     * Kind 3 keeps a copy-on-write list in second, so it can be iterated while being changed, and
     * a HashMap in third.
     */
    public TypedHolder(MenuInvalidator invalidator) {
        kind = 3;
        second = new CopyOnWriteArrayList<>();
        third = new HashMap<>();
        first = invalidator;
    }

    /**
     * Kind 1 keeps the rows in third and second and leaves first null, so toString prints "[ ]
     * null".
     */
    public TypedHolder(Row row, Row otherRow) {
        kind = 1;
        third = row;
        second = otherRow;
    }

    /**
     * Kind 2 holds the match-constraint child list, the reusable Measure and the container.
     * applyConstraints, collectMatchingChildren and setWidgetBounds rely on them.
     */
    public TypedHolder(WidgetContainer container) {
        kind = 2;
        first = new ArrayList<>();
        second = new Measure();
        third = container;
    }
}
