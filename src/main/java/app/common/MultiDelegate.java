/*
 * Acts as one delegate with many unrelated roles, picked by the integer type and carried out on
 * the object held in target. The roles are: a protobuf field writer over a CodedOutputStream, a
 * font content-provider query wrapper, a consent-status map that prints as a compact string, a log
 * router for a measurement context, popup-menu callbacks, signal-collection and ad-request
 * callbacks, a binder call built by hand in a Parcel, a scheduler-settings provider, a JSON
 * request-body writer and a custom-tab intent builder. Each constructor sets type and fills target
 * for one role. Every method that uses target casts it to the class its role expects, so calling
 * it on an instance built for another role fails with ClassCastException. Only toString branches
 * on type; the two static helpers convert colors and header maps for the tab builder.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import adsinternal.AdRequestTask;
import adsinternal.AdServices;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.datastore.preferences.protobuf.b_2;

import api.RemoteCall;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceProxy;

import boundary.ReflectionHelper;

import browser.ColorParams;
import browser.TabIntentBuilder;

import browsers.BrowserList;

import client.ApiClient;
import client.GmsClient;

import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.d81;
import com.google.android.gms.internal.ads.j01;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.lz;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.ue0;
import com.google.android.gms.internal.ads.x6_2;
import com.google.android.gms.internal.ads.z8_2;
import com.google.android.gms.internal.measurement.p5_2;

import compat.Delegate;

import completion.CompletionSource;

import config.AdConfig;

import content.DrawableLoader;

import deps.ProviderFactory;

import emoji.EmojiTextHelper;

import fonts.FontInfo;

import functions.BoundFunction;
import functions.ResolveFunctions;

import graphics.StyleExtractor;

import injection.ValueProvider;

import iteration.IterableSequence;

import json.Digests;
import json.JsonWritable;

import launcher.ActivityHeightParams;
import launcher.AnimationParams;
import launcher.CloseButtonParams;
import launcher.ColorSchemeParams;
import launcher.CustomTabColors;
import launcher.CustomTabsOptions;
import launcher.ExtraHeaders;
import launcher.ResourceResolver;

import logging.AdLog;

import measurement.ConsentPurpose;
import measurement.ConsentStatus;
import measurement.EventInterceptor;
import measurement.EventRecorder;
import measurement.LevelSwitchMap;
import measurement.LogChannel;
import measurement.MeasurementContext;
import measurement.MeasurementLogger;

import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import overlay.OverlayController;

import parcel.ParcelWriter;

import scheduling.ConfigValue;
import scheduling.SchedulerFlag;
import scheduling.SchedulerSettings;

import sequence.FilteredSequence;
import sequence.MappedSequence;
import sequence.SequenceUtils;

import signals.SignalGenerator;

import state.StateFlag;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskCallback;
import tasks.TaskHandler;

import time.Clock;

import transport.TransportPriority;

import util.Helpers;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MultiDelegate implements MenuPresenterCallback, ContentQueryWrapper, StyleExtractor, Delegate, ProviderFactory, lz, JsonWritable, z8_2, j01, d81, RemoteCall, CompletionListener, TaskCallback, EventInterceptor {
    /**
     * Role selector set by every constructor; toString reads it to decide whether target holds the
     * consent map (27), otherwise it is informational.
     */
    public int type;
    /**
     * Role-specific state whose class depends on how the instance was built, for example a
     * CodedOutputStream, a ContentProviderClient, an EnumMap of consent statuses or a
     * PopupMenuPresenter; it may stay null, as for type 16.
     */
    public Object target;

    /**
     * Builds target from type alone: 15 gets a ResourceResolver, 16 leaves target null, 27 gets an
     * empty consent EnumMap, and any other value gets an accessibility node provider. For example,
     * type 3 on API 26 or later gets NodeProviderApi26, and on older releases NodeProviderBase;
     * both receive this as their delegate.
     */
    public MultiDelegate(int type) {
        this.type = type;
        if (type != 15) {
            if (type != 16) {
                if (type != 27) {
                    target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderBase(this);
                    return;
                }
                target = new EnumMap<>(ConsentPurpose.class);
                return;
            }
            return;
        }
        target = new ResourceResolver();
    }

    /**
     * Used when the caller already holds the role object, such as a presenter, task handler or
     * signal generator, and no setup is needed.
     */
    public MultiDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Acquires an unstable provider client, which can be null if no provider matches the URI;
     * query and close both check for null, and close must be called to release the client.
     */
    public MultiDelegate(Context context, Uri uri) {
        this.type = 5;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Rejects a null view up front so that the failure happens here rather than later inside
     * EmojiTextHelper.
     */
    public MultiDelegate(TextView textView) {
        this.type = 10;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new EmojiTextHelper(textView);
    }

    /**
     * Links the stream back to this delegate through output.wrapper so that writeGroup can hand
     * nested schemas the same delegate; the link is two-way, so one stream should have only one
     * wrapper.
     */
    public MultiDelegate(CodedOutputStream output) {
        this.type = 8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Casts the handler to the WebMessagePortBoundaryInterface so that later calls can go through
     * that interface.
     */
    public MultiDelegate(InvocationHandler handler) {
        this.type = 13;
        this.target = ReflectionHelper.castToBoundary(WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * Copies the given map into a fresh EnumMap keyed by ConsentPurpose rather than keeping the
     * caller's map, so later setStatus calls do not change the source map.
     */
    public MultiDelegate(EnumMap map) {
        this.type = 27;
        EnumMap statuses = new EnumMap<>(ConsentPurpose.class);
        this.target = statuses;
        statuses.putAll(map);
    }

    /**
     * Converts the options' Long colors into ints and forces the toolbar and navigation bar to
     * full opacity by OR-ing in the alpha byte. For example, 0x336699 becomes 0xFF336699. The
     * divider color keeps its own alpha, and the second ColorParams slot is always null.
     */
    public static ColorParams toColorParams(ColorSchemeParams params) {
        Long toolbarColor = params.toolbarColor;
        // A null Long stays null so that the tab builder leaves that color unset instead of using
        // black.
        Integer toolbar = toolbarColor != null ? Integer.valueOf(toolbarColor.intValue() | 0xff000000) : null;
        Long navigationBarColor = params.navigationBarColor;
        Integer navigationBar = navigationBarColor != null ? Integer.valueOf(0xff000000 | navigationBarColor.intValue()) : null;
        Long dividerColor = params.navigationBarDividerColor;
        Integer divider = dividerColor != null ? Integer.valueOf(dividerColor.intValue()) : null;
        return new ColorParams(toolbar, null, navigationBar, divider);
    }

    /**
     * Copies a map into a Bundle of string extras sized to the map; any key or value that is not a
     * String fails with ClassCastException, and an empty map yields an empty Bundle.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        return bundle;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) target).writeBytes(fieldNumber, value);
    }

    /**
     * Sends the raw IEEE bits to the same stream call that writeFixed64 and writeSFixed64 use, so
     * a double goes on the wire as eight fixed bytes and NaN payloads are kept.
     */
    public final void writeDouble(double value, int fieldNumber) throws IOException {
        ((CodedOutputStream) target).M(Double.doubleToRawLongBits(value), fieldNumber);
    }

    /**
     * Enums are written as signed int32, so a negative enum value takes the long varint form, as
     * in writeInt32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) target).M(value, fieldNumber);
    }

    /**
     * Writes the raw float bits as a fixed 32-bit value, the same path used by writeFixed32 and
     * writeSFixed32.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        ((CodedOutputStream) target).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Writes a group as a start tag with wire type 3, the message body, then an end tag with wire
     * type 4 under the same field number. The body is written through output.wrapper, which the
     * CodedOutputStream constructor set, so nested fields return to this delegate.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        b_2 message = (b_2) value;
        output.writeTag(fieldNumber, 3);
        schema.c(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    public final void writeInt64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) target).X(value, fieldNumber);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) target).Q(fieldNumber, (b_2) value, schema);
    }

    /**
     * Signed and unsigned fixed32 share one wire format, so this uses the same call as
     * writeFixed32.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) target).M(value, fieldNumber);
    }

    /**
     * For example, -1 becomes (-1 >> 31) ^ (-1 << 1) = -1 ^ -2 = 1, and 1 becomes 0 ^ 2 = 2, so
     * small magnitudes of either sign stay short as unsigned varints.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // zigzag encoding
        ((CodedOutputStream) target).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * The 64-bit form of the same mapping uses a shift of 63, so -2 becomes 3 and 2 becomes 4
     * before the unsigned 64-bit write.
     */
    public final void writeSInt64(long value, int fieldNumber) throws IOException {
        // zigzag encoding
        ((CodedOutputStream) target).X(value >> 63 ^ value << 1, fieldNumber);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) target).writeUInt32(fieldNumber, value);
    }

    /**
     * Int64 and UInt64 go through the same stream call, since both are plain 64-bit varints on the
     * wire.
     */
    public final void writeUInt64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) target).X(value, fieldNumber);
    }

    /**
     * Maps a numeric priority to a consent status and stores it for the purpose, replacing any
     * earlier entry. -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, and 30 gives
     * INITIALIZATION. Any other value, for example 10, stores UNSET rather than leaving the old
     * status.
     */
    public final void setStatusFromPriority(ConsentPurpose purpose, int priority) {
        ConsentStatus status = ConsentStatus.UNSET;
        if (priority != -30) {
            if (priority != -20) {
                if (priority == -10) {
                    status = ConsentStatus.MANIFEST;
                } else if (priority != 0) {
                    if (priority == 30) {
                        status = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    status = ConsentStatus.API;
                }
            } else {
                status = ConsentStatus.API;
            }
        } else {
            status = ConsentStatus.TCF;
        }
        ((EnumMap) target).put(purpose, status);
    }

    /**
     * Overwrites the purpose's status directly; toString later prints it through its code.
     */
    public final void setStatus(ConsentPurpose purpose, ConsentStatus status) {
        ((EnumMap) target).put(purpose, status);
    }

    /**
     * Routes a message to one of the measurement logger's channels, then logs it with up to three
     * arguments. The level is looked up in LevelSwitchMap.LEVELS at index level minus one. Results
     * 2 and 3 pick the error or warning channel, and inside those serviceFlag wins over
     * clientFlag, which wins over the internal channel.
     */
    public final void logAtLevel(int level, String message, List args, boolean serviceFlag, boolean clientFlag) {
        int[] levels = LevelSwitchMap.LEVELS;
        // Level 0 would index the table at -1, so it is rejected by throwing before the lookup.
        if (level == 0) {
            throw null;
        }
        LogChannel channel;
        switch (levels[level - 1]) {
            case 1:
                channel = ((MeasurementContext) target).getLogger().debug;
                break;
            case 2:
                {
                    MeasurementLogger logger = ((MeasurementContext) target).getLogger();
                    if (serviceFlag) {
                        channel = logger.errorService;
                        break;
                    }
                    if (!clientFlag) {
                        channel = logger.errorInternal;
                        break;
                    }
                    channel = logger.errorClient;
                    break;
                }
            case 3:
                {
                    MeasurementLogger logger = ((MeasurementContext) target).getLogger();
                    if (serviceFlag) {
                        channel = logger.warningService;
                        break;
                    }
                    if (!clientFlag) {
                        channel = logger.warningInternal;
                        break;
                    }
                    channel = logger.warningClient;
                    break;
                }
            case 4:
                channel = ((MeasurementContext) target).getLogger().verbose;
                break;
            // Any table value other than 1 to 4 falls back to the info channel.
            default:
                channel = ((MeasurementContext) target).getLogger().info;
                break;
        }
        // Only one, two or three arguments are passed on. An empty list, or one with more than
        // three items, logs the message alone and drops the arguments.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            // The two-argument call takes the arguments before the message, unlike the
            // three-argument one, so keep this order when changing it.
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        channel.logWithOneArg(args.get(0), message);
    }

    /**
     * Closing a submenu also closes its root menu without the all-closing flag, then tells the
     * presenter's callback, if one is set, with the original arguments.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((PopupMenuPresenter) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Clears the shared flag when the task finishes, whether it succeeded or not, since the task
     * is not checked.
     */
    @Override
    public final void onComplete(Task task) {
        ((StateFlag) target).set(false);
    }

    /**
     * Queries the font provider with the fixed selection "query = ?", so selectionArgs should hold
     * exactly one value. A null client, or a RemoteException from a provider process that died,
     * yields null instead of a cursor, and callers must handle that.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Releases the provider client acquired in the constructor; with a null client this does
     * nothing.
     */
    @Override
    public final void close() {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Runs when the web view for signal collection is ready. Only when the config flag is on, it
     * logs an "sgs" event with the attempt count and marks the web view initialized, which stops
     * the retries in n. With the flag off, nothing is recorded beyond the debug log.
     */
    @Override
    public final void d(Object result) {
        AdLog.debug("Initialized webview successfully for SDKCore.");
        li flag = ti.n9;
        if ((Boolean) AdConfig.instance.flags.get(flag)) {
            ue0 reporter = ((SignalGenerator) target).reporter;
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair<>("se", "query_g");
            pairs[1] = new Pair<>("ad_format", "BANNER");
            pairs[2] = new Pair<>("rtype", Integer.toString(6));
            pairs[3] = new Pair<>("scar", "true");
            SignalGenerator generator = (SignalGenerator) target;
            pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.attemptCount.get()));
            Helpers.logEvent(reporter, "sgs", pairs);
            ((SignalGenerator) target).webViewInitialized.set(true);
        }
    }

    /**
     * Reports success with the elapsed time, computed as now minus startMillis. For example, a
     * start of 1000 and a now of 1250 records 250.
     */
    @Override
    public final void e(long startMillis, int code) {
        ((AdRequestTask) target).tracker.recordSuccess(System.currentTimeMillis() - startMillis, code);
    }

    /**
     * Forwards the task to the handler held in target.
     */
    @Override
    public final void onTask(Task task) {
        ((TaskHandler) target).handle(task);
    }

    /**
     * Only events with an empty or null origin are accepted, and they are re-logged under the
     * origin "auto" with the current time. A non-empty origin throws IllegalStateException.
     */
    @Override
    public final void interceptEvent(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) target;
        recorder.logEvent("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Builds scheduler settings from the injected clock, with one config per transport priority.
     * DEFAULT, HIGHEST and VERY_LOW each get a pair of numbers and an empty flag set, and VERY_LOW
     * also gets the DEVICE_IDLE flag. The build fails if the clock is null or if any
     * TransportPriority constant lacks a config.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((ValueProvider) target).get();
        p5_2 settingsBuilder = new p5_2(25);
        TransportPriority defaultPriority = TransportPriority.DEFAULT;
        TypedHolder defaultBuilder = new TypedHolder(14);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.third = defaultFlags;
        defaultBuilder.first = 30000L;
        defaultBuilder.second = 86400000L;
        ConfigValue defaultConfig = defaultBuilder.buildConfigValue();
        ((Map) settingsBuilder.B).put(defaultPriority, defaultConfig);
        TransportPriority highestPriority = TransportPriority.HIGHEST;
        TypedHolder highestBuilder = new TypedHolder(14);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.third = highestFlags;
        highestBuilder.first = 1000L;
        highestBuilder.second = 86400000L;
        ConfigValue highestConfig = highestBuilder.buildConfigValue();
        ((Map) settingsBuilder.B).put(highestPriority, highestConfig);
        TransportPriority veryLowPriority = TransportPriority.VERY_LOW;
        TypedHolder veryLowBuilder = new TypedHolder(14);
        Set emptyFlags = Collections.emptySet();
        if (emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.third = emptyFlags;
        // VERY_LOW's flags start empty and are replaced below by a set holding DEVICE_IDLE; the
        // second assignment is the one that takes effect.
        veryLowBuilder.first = 86400000L;
        veryLowBuilder.second = 86400000L;
        SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.third = veryLowFlags;
        ConfigValue veryLowConfig = veryLowBuilder.buildConfigValue();
        ((Map) settingsBuilder.B).put(veryLowPriority, veryLowConfig);
        // The clock is stored before the null check, so a null clock still throws here and no
        // settings object is made.
        settingsBuilder.A = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Three entries pass this check only if TransportPriority has no more constants than the
        // three configured above; adding a constant requires adding its config here.
        if (((Map) settingsBuilder.B).keySet().size() < TransportPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map moves into the settings and the builder gets a new empty map, so later
        // use of the builder cannot change the returned settings.
        Map configs = (Map) settingsBuilder.B;
        settingsBuilder.B = new HashMap<>();
        Clock settingsClock = (Clock) settingsBuilder.A;
        return new SchedulerSettings(settingsClock, configs);
    }

    /**
     * Writes a "params" object for the byte-array body in target. A body under 10000 bytes is
     * written Base64-encoded as "body"; a larger one is replaced by the MD5 digest of its Base64
     * text, written as "bodydigest". "bodylength" always holds the raw byte count. For example, a
     * 12000-byte body writes only a digest and 12000.
     */
    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        byte[] body = (byte[]) target;
        int length = body.length;
        String encoded = Base64.encodeToString(body, 0);
        String name;
        if (length < 10000) {
            name = "body";
            writer.name(name).value(encoded);
        } else {
            encoded = Digests.hash(encoded, "MD5");
            // If the digest cannot be computed, neither the body nor a digest is written, but the
            // object still closes with its length.
            if (encoded != null) {
                name = "bodydigest";
                writer.name(name).value(encoded);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    /**
     * Reports failure with the message and code, using the same elapsed-time calculation as e and
     * passing null for the two unused details.
     */
    @Override
    public final void i(long startMillis, String message, int code) {
        ((AdRequestTask) target).tracker.recordFailure(code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * Calls the remote app-set service directly through a Parcel. It writes the interface token,
     * an int and an empty object header, then the callback binder, which will complete the given
     * completion source. It transacts code 1 and reads the reply for a remote exception.
     */
    @Override
    public final void accept(ApiClient client, Object result) {
        try {
            GmsClient gmsClient = (AppSetClient) client;
            CompletionSource completionSource = (CompletionSource) result;
            AppSetServiceProxy service = (AppSetServiceProxy) gmsClient.getService();
            AppSetCallback callback = new AppSetCallback(completionSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            // The begin call returns the header's start position, and finishObjectHeader closes it
            // right away, so the header encloses no fields.
            ParcelWriter.finishObjectHeader(data, ParcelWriter.beginObjectHeader(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(1, data, reply, 0);
                // Raises any exception the remote side wrote into the reply, so a service-side
                // failure surfaces here instead of being ignored.
                reply.readException();
            } finally {
                // Both parcels are recycled on every path, including a failed transact, because
                // parcels obtained from the pool must be returned.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any checked exception, such as a RemoteException, is rethrown unchanged without
            // being wrapped or declared, through the generic cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the weight straight from the FontInfo; target is not used.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }

    /**
     * Refuses to open the presenter's own root menu, and otherwise lets the callback decide.
     * Without a callback, the result is false.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        PopupMenuPresenter presenter = (PopupMenuPresenter) target;
        MenuModel rootMenu = presenter.menu;
        if (subMenu == rootMenu) {
            return false;
        }
        MenuPresenterCallback callback = ((PopupMenuPresenter) target).callback;
        return callback != null && callback.onOpenSubMenu(subMenu);
    }

    /**
     * Runs when web view setup fails. It reports and logs the failure with its message and the
     * current attempt count, then may retry. A retry needs the config flag on, no earlier success,
     * and an attempt count, read before incrementing, below the configured maximum. For example,
     * with a maximum of 3, failures seen at counts 0, 1 and 2 retry, and the failure at count 3
     * stops.
     */
    @Override
    public final void n(Throwable error) {
        AdServices.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        Helpers.logEvent(((SignalGenerator) target).reporter, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"),
                new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) target).attemptCount.get())));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error);
        li flag = ti.n9;
        AdConfig config = AdConfig.instance;
        // The success flag is checked here so that a late failure after d has succeeded does not
        // start another setup.
        if ((Boolean) config.flags.get(flag) && !((SignalGenerator) target).webViewInitialized.get()) {
            int attempt = ((SignalGenerator) target).attemptCount.getAndIncrement();
            li maxAttemptsFlag = ti.o9;
            if (attempt < ((Integer) config.flags.get(maxAttemptsFlag)).intValue()) {
                ((SignalGenerator) target).initializeWebView();
            }
        }
    }

    /**
     * Forwards the event to the object held in target without changing it.
     */
    @Override
    public final void o(b9_2 event) {
        ((cw) target).c(event);
    }

    /**
     * On a load error, acts on the overlay's web view if there is one; the URL, code, description
     * and frame arguments are not used.
     */
    @Override
    public final void p(String url, int code, String description, boolean isMainFrame) {
        py adWebView = ((OverlayController) target).webView;
        if (adWebView != null) {
            adWebView.k0();
        }
    }

    /**
     * Default for the node provider: this delegate supplies no virtual node for any id.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * Builds and launches a custom tab from the options, checking every ranged value before
     * putting it into the intent. Invalid values throw IllegalArgumentException. Colors, close
     * button, URL bar hiding, share state, title, instant apps, animations and height go into the
     * builder or its intent before build(). Headers go into the built intent afterwards. The
     * browser packages come from the options or from an installed-browser query, and the built
     * intent is both opened and returned.
     */
    public final p5_2 buildCustomTabIntent(Activity activity, CustomTabsOptions options) {
        TabIntentBuilder builder = new TabIntentBuilder();
        CustomTabColors colors = options.colors;
        Intent intent = builder.intent;
        if (colors != null) {
            Long colorScheme = colors.colorScheme;
            if (colorScheme != null) {
                int scheme = colorScheme.intValue();
                // Only color schemes 0, 1 and 2 are accepted; for example, 3 throws before
                // anything is added.
                if (scheme < 0 || scheme > 2) {
                    throw new IllegalArgumentException("Invalid value for the colorScheme argument");
                }
                intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", scheme);
            }
            ColorSchemeParams lightParams = colors.lightParams;
            if (lightParams != null) {
                // Light parameters are stored under scheme 1 and dark parameters under scheme 2,
                // matching the accepted colorScheme values.
                builder.setColorSchemeParams(1, toColorParams(lightParams));
            }
            ColorSchemeParams darkParams = colors.darkParams;
            if (darkParams != null) {
                builder.setColorSchemeParams(2, toColorParams(darkParams));
            }
            ColorSchemeParams defaultParams = colors.defaultParams;
            if (defaultParams != null) {
                builder.defaultColorScheme = toColorParams(defaultParams).toBundle();
            }
        }
        CloseButtonParams closeButton = options.closeButton;
        List browserPackages = null;
        if (closeButton != null) {
            String iconName = closeButton.icon;
            if (iconName != null) {
                // An icon name that does not resolve to a drawable resource gives id 0, and then
                // no close-button icon is set.
                int iconId = ResourceResolver.getIdentifier(activity, "drawable", iconName);
                Bitmap bitmap;
                if (iconId != 0) {
                    Drawable drawable = DrawableLoader.getDrawable(activity, iconId);
                    if (drawable != null) {
                        if (drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else {
                            // A drawable that is not a BitmapDrawable is drawn onto a new
                            // ARGB_8888 bitmap at its intrinsic size. Its bounds are saved and
                            // restored afterwards so that other users of the drawable still see
                            // the original bounds.
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Rect bounds = drawable.getBounds();
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                            drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        }
                    } else {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
                if (bitmap != null) {
                    intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", bitmap);
                }
            }
            Long position = closeButton.position;
            if (position != null) {
                int positionValue = position.intValue();
                // The close-button position is limited to 0 through 2, like the color scheme and
                // share state.
                if (positionValue < 0 || positionValue > 2) {
                    throw new IllegalArgumentException("Invalid value for the position argument");
                }
                intent.putExtra("androidx.browser.customtabs.extra.CLOSE_BUTTON_POSITION", positionValue);
            }
        }
        Boolean urlBarHiding = options.urlBarHidingEnabled;
        if (urlBarHiding != null) {
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", urlBarHiding.booleanValue());
        }
        Long shareState = options.shareState;
        if (shareState != null) {
            int state = shareState.intValue();
            if (state < 0 || state > 2) {
                throw new IllegalArgumentException("Invalid value for the shareState argument");
            }
            builder.shareState = state;
            // Share state 1 forces the share menu item on and 2 forces it off. State 0 removes the
            // extra so the browser's default applies.
            if (state == 1) {
                intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
            } else if (state == 2) {
                intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
            } else {
                intent.removeExtra("android.support.customtabs.extra.SHARE_MENU_ITEM");
            }
        }
        Boolean showTitle = options.showTitle;
        if (showTitle != null) {
            // The title visibility extra is an int, so true is stored as 1 and false as 0.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", showTitle.booleanValue() ? 1 : 0);
        }
        Boolean instantApps = options.instantAppsEnabled;
        if (instantApps != null) {
            builder.instantAppsEnabled = instantApps;
        }
        AnimationParams animations = options.animations;
        if (animations != null) {
            int startEnterId = ResourceResolver.getIdentifier(activity, "anim", animations.startEnter);
            int startExitId = ResourceResolver.getIdentifier(activity, "anim", animations.startExit);
            int exitEnterId = ResourceResolver.getIdentifier(activity, "anim", animations.exitEnter);
            int exitExitId = ResourceResolver.getIdentifier(activity, "anim", animations.exitExit);
            // An animation pair is used only if both names resolve. With one of them missing, the
            // pair is skipped rather than mixed with a default.
            if (startEnterId != 0 && startExitId != 0) {
                builder.startAnimation = ActivityOptions.makeCustomAnimation(activity, startEnterId, startExitId);
            }
            if (exitEnterId != 0 && exitExitId != 0) {
                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        ActivityOptions.makeCustomAnimation(activity, exitEnterId, exitExitId).toBundle());
            }
        }
        ActivityHeightParams height = options.height;
        if (height != null) {
            double initialHeight = height.initialHeight;
            int resizeBehavior = height.resizeBehavior.intValue();
            // Converts the height from dp to pixels and rounds to nearest by adding 0.5 before
            // truncation. For example, 300 dp at density 2.0 gives 600.5, which becomes 600. Zero
            // or negative results are rejected.
            int heightPx = (int) (initialHeight * activity.getResources().getDisplayMetrics().density + 0.5);
            if (heightPx <= 0) {
                throw new IllegalArgumentException("Invalid value for the initialHeightPx argument");
            }
            if (resizeBehavior < 0 || resizeBehavior > 2) {
                throw new IllegalArgumentException("Invalid value for the activityHeightResizeBehavior argument");
            }
            intent.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX", heightPx);
            intent.putExtra("androidx.browser.customtabs.extra.ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", resizeBehavior);
            Long cornerRadius = height.cornerRadius;
            if (cornerRadius != null) {
                int radius = cornerRadius.intValue();
                // The corner radius must be 0 to 16; for example, 20 throws.
                if (radius < 0 || radius > 16) {
                    throw new IllegalArgumentException("Invalid value for the cornerRadiusDp argument");
                }
                intent.putExtra("androidx.browser.customtabs.extra.TOOLBAR_CORNER_RADIUS_DP", radius);
            }
        }
        p5_2 tabsIntent = builder.build();
        ExtraHeaders headers = options.headers;
        // A missing header object is replaced by an empty one so the reads below need no null
        // checks; its map and package list then decide what is added.
        if (headers == null) {
            headers = new ExtraHeaders();
        }
        Map headerMap = headers.headers;
        if (headerMap != null) {
            // Headers are added to the built intent, not the builder, because build() has already
            // run.
            Bundle bundle = toBundle(headerMap);
            ((Intent) tabsIntent.A).putExtra("com.android.browser.headers", bundle);
        }
        List packages = headers.browserPackages;
        if (packages != null) {
            browserPackages = packages;
        }
        x6_2 browserSource;
        // A non-empty package list from the options is used as given. An empty or missing list
        // falls back to querying the device.
        if (browserPackages != null && !browserPackages.isEmpty()) {
            browserSource = new x6_2(1, browserPackages);
        } else {
            List knownBrowsers = BrowserList.KNOWN;
            Uri uri = Uri.parse("http://");
            // Browsers are found by resolving a VIEW intent for a bare http URI in the BROWSABLE
            // category.
            Intent browseIntent = new Intent("android.intent.action.VIEW", uri)
                    .addCategory("android.intent.category.BROWSABLE");
            PackageManager packageManager = activity.getPackageManager();
            int sdk = Build.VERSION.SDK_INT;
            int flags;
            // MATCH_ALL is used from API 23, so the query is not limited to default-category
            // handlers; older releases fall back to MATCH_DEFAULT_ONLY.
            if (sdk >= 23) {
                flags = PackageManager.MATCH_ALL;
            } else {
                flags = PackageManager.MATCH_DEFAULT_ONLY;
            }
            List<ResolveInfo> resolved;
            // API 33 and later need the ResolveInfoFlags overload; the int-flag overload is used
            // below that.
            if (sdk >= 33) {
                resolved = packageManager.queryIntentActivities(browseIntent, PackageManager.ResolveInfoFlags.of(flags));
            } else {
                resolved = packageManager.queryIntentActivities(browseIntent, flags);
            }
            IterableSequence sequence = new IterableSequence(0, resolved);
            ResolveFunctions mapper = ResolveFunctions.MAPPER;
            MappedSequence mapped = new MappedSequence(sequence, mapper);
            ResolveFunctions filter = ResolveFunctions.FILTER;
            FilteredSequence filtered = new FilteredSequence(mapped, filter);
            BoundFunction packageCheck = new BoundFunction(7, packageManager);
            // The resolved activities are mapped, then filtered twice, the last time with a check
            // bound to the package manager, and the result is collected into the candidate list.
            List candidates = SequenceUtils.toList(new FilteredSequence(filtered, packageCheck));
            browserSource = new x6_2(1, candidates);
        }
        Boolean preferDefault = headers.preferDefaultBrowser;
        // A true preferDefaultBrowser passes false to openCustomTab, and a null or false value
        // passes true, so the flag is inverted at this call.
        if (preferDefault != null && preferDefault) {
            Helpers.openCustomTab(tabsIntent, activity, BrowserList.KNOWN, false, browserSource);
        } else {
            Helpers.openCustomTab(tabsIntent, activity, BrowserList.KNOWN, true, browserSource);
        }
        return tabsIntent;
    }

    /**
     * For the consent map (type 27), prints "1" followed by one status code per ConsentPurpose in
     * enum order; a purpose with no entry prints UNSET's code. Other types use Object's default
     * form.
     */
    @Override
    public final String toString() {
        switch (type) {
            case 27:
                {
                    StringBuilder builder = new StringBuilder("1");
                    for (ConsentPurpose purpose : ConsentPurpose.values()) {
                        ConsentStatus status = (ConsentStatus) ((EnumMap) target).get(purpose);
                        if (status == null) {
                            status = ConsentStatus.UNSET;
                        }
                        builder.append(status.code);
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Default for the node provider: no virtual node reports focus.
     */
    public NodeInfo findFocus(int focus) {
        return null;
    }

    /**
     * Default for the node provider: no action is handled, so every action reports false.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Rethrows any Throwable as if unchecked. The cast to T is erased at runtime, so checked
     * exceptions pass through undeclared. The return type lets callers write throw sneakyThrow(e),
     * but nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
