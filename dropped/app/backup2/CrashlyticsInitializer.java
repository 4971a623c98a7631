// Lines dropped from src/main/java/app/backup2/CrashlyticsInitializer.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// @ 10
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

// @ 16
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

// @ 20
import analytics.AnalyticsBridge;

import app.ads.sorting.LazyProvider;
import app.converter.GsonResponseBodyConverter;
import app.firebase.threading.TaskUtils;
import app.firebase.threading.ThreadAsserts;
import app.firebase.threading.WorkQueue;
import app.support.MultiCallback;
import app.support.NativeComponentHolder;
import app.support.NativeCrashComponent;
import app.support.PlatformInfo;
import app.support.RemoteConfigDeferred;
import app.support.RolloutsStateListener;

import cachefiles.CacheFile;


// @ 38
import clock.TimeSource;

import cn.hutool.core.lang.ClassScanner;
import cn.hutool.core.lang.Filter;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import components.ComponentContainer;
import components.ComponentRegistry;
import components.DeferredComponent;

import crashapi.AnalyticsDeferredProxy;
import crashapi.CrashlyticsHandle;

import crashcore.AppDetails;
import crashcore.BuildIdInfo;
import crashcore.CrashController;
import crashcore.CrashCore;
import crashcore.CrashExceptionHandler;
import crashcore.CrashListener;
import crashcore.DataCollectionGate;
import crashcore.InitMarkerCheck;
import crashcore.InstallIdentity;
import crashcore.InstallSource;
import crashcore.QualitySessionsSubscriber;
import crashcore.ReportFile;
import crashcore.ReportingCoordinator;
import crashcore.ResourceUtils;
import crashcore.SessionIdentifier;

import errorreports.ErrorReport;

import firebasecore.AppInstance;

import installations.InstallationIdProvider;


// @ 86
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import metadata.LogFileStore;
import metadata.SessionMetadata;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

import pairs.ObjectPair;

import persistence.FileStore;

import remoteconfig.RemoteConfigBridge;

import reportfiles.ReportFileWriter;

import sdkutil.FeatureToggles;

import settings.CacheBehavior;
import settings.Settings;
import settings.SettingsController;
import settings.SettingsFetchStep;
import settings.SettingsRequestData;

import settingsapi.SettingsRequest;

import settingsjson.SettingsJsonParser;

import stacktrace.StackTraceTrimmer;

import tasks.ResultSource;
import tasks.TaskFactory;
import tasks.TaskImpl;
import tasks.TaskResult;
import tasks.TaskStep;

import trimming.TrimStrategy;


// @ 150
    @Override
    public final void onCompleted(boolean enabled) {
        // The target holds the report name; nothing happens unless enabled is true.
        String reportName = (String) this.target;
        if (enabled) {
            try {
                // A report with no app version or no timestamp is not written, and any Exception
                // raised while building or writing it is swallowed here.
                ErrorReport report = new ErrorReport(reportName);
                boolean valid = true;
                if (report.appVersion == null || report.timestamp == null) {
                    valid = false;
                }
                if (valid) {
                    ReportFileWriter.write(report.fileName, report.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final Object then(TaskResult task) {
        // The returned Boolean mirrors the task's success, whether or not the report file could
        // then be deleted.
        boolean successful = task.isSuccessful();
        if (successful) {
            // On success the result is a ReportFile whose backing file is deleted; a failed
            // deletion does not change the return value.
            ReportFile reportFile = (ReportFile) task.getResult();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = reportFile.getFile();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                file.getPath();
            }
        } else {
            // A failed task's exception is read but not rethrown, so the caller sees failure only
            // as false.
            task.getException();
        }
        return Boolean.valueOf(successful);
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Builds the crash reporting handle from the container: dependencies are pulled first,
        // then the core is wired, settings are loaded and the uncaught exception handler is
        // installed; null is returned when the app's own package info cannot be found.
        CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) this.target;
        // The start time is kept so the total setup time can be compared with 16 ms at the end.
        long startTime = System.currentTimeMillis();
        AppInstance app = container.get(AppInstance.class);
        InstallationIdProvider installations = container.get(InstallationIdProvider.class);
        LazyProvider nativeProvider = container.getProvider(NativeCrashComponent.class);
        LazyProvider analyticsProvider = container.getProvider(AnalyticsBridge.class);
        LazyProvider remoteConfigProvider = container.getProvider(RemoteConfigBridge.class);
        // Both executors are wrapped in ThreadAsserts, which is passed to CrashCore and later to
        // SettingsFetchStep.
        ExecutorService backgroundExecutor = container.getExecutor(registrar.a);
        ExecutorService blockingExecutor = container.getExecutor(registrar.b);
        // checkNotDeleted runs before the application context is read here, and again before the
        // options are read.
        app.checkNotDeleted();
        Context context = app.applicationContext;
        String packageName = context.getPackageName();
        ThreadAsserts threadAsserts = new ThreadAsserts(backgroundExecutor, blockingExecutor);
        FileStore fileStore = new FileStore(context);
        DataCollectionGate dataCollection = new DataCollectionGate(app);
        InstallIdentity identity = new InstallIdentity(context, packageName, installations, dataCollection);
        NativeComponentHolder nativeComponent = new NativeComponentHolder(nativeProvider);
        AnalyticsDeferredProxy analyticsProxy = new AnalyticsDeferredProxy(analyticsProvider);
        QualitySessionsSubscriber sessionsSubscriber = new QualitySessionsSubscriber(dataCollection, fileStore);
        com.google.firebase.sessions.api.c_2.a_2 sessionName = com.google.firebase.sessions.api.c_2.a_2.CRASHLYTICS;
        com.google.firebase.sessions.api.a_2.a_3 dependency = com.google.firebase.sessions.api.a_2.a(sessionName);
        // The sessions subscriber is stored only when the dependency has none yet, and only then
        // is a.b(null) called on it; an existing subscriber is kept.
        if (dependency.b != null) {
            Objects.toString(sessionName);
        } else {
            dependency.b = sessionsSubscriber;
            Objects.toString(sessionName);
            dependency.a.b(null);
        }
        RemoteConfigDeferred remoteConfig = new RemoteConfigDeferred(remoteConfigProvider);
        androidx.media3.common.l_2 breadcrumbSource = new androidx.media3.common.l_2(analyticsProxy, 6);
        androidx.media3.common.m analyticsLogger = new androidx.media3.common.m(analyticsProxy);
        // CrashCore receives every collaborator built so far; the later steps read them back
        // through its fields such as fileStore, context, identity and workers.
        CrashCore core = new CrashCore(app, identity, nativeComponent, dataCollection, breadcrumbSource, analyticsLogger, fileStore, sessionsSubscriber, remoteConfig, threadAsserts);
        ThreadAsserts workers = core.workers;
        app.checkNotDeleted();
        String applicationId = app.options.applicationId;
        // The mapping file id resource is tried first and the build_id resource is the fallback;
        // when both lookups return 0, buildId stays null.
        int mappingId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingId == 0) {
            mappingId = ResourceUtils.getResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        String buildId = mappingId != 0 ? context.getResources().getString(mappingId) : null;
        ArrayList<BuildIdInfo> buildIdInfos = new ArrayList<>();
        int libsId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int archsId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int buildIdsId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build id entries are made only when all three array resources exist and have equal
        // lengths, entry i pairing libs[i], archs[i] and ids[i]; with lengths 2, 2 and 3 the list
        // stays empty.
        if (libsId != 0 && archsId != 0 && buildIdsId != 0) {
            String[] libs = context.getResources().getStringArray(libsId);
            String[] archs = context.getResources().getStringArray(archsId);
            String[] ids = context.getResources().getStringArray(buildIdsId);
            if (libs.length == ids.length && archs.length == ids.length) {
                for (int i = 0; i < ids.length; i++) {
                    buildIdInfos.add(new BuildIdInfo(libs[i], archs[i], ids[i]));
                }
            } else {
                String.format("Lengths did not match: %d %d %d", Integer.valueOf(libs.length),
                        Integer.valueOf(archs.length), Integer.valueOf(ids.length));
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        } else {
            String.format("Could not find resources: %d %d %d", Integer.valueOf(libsId), Integer.valueOf(archsId),
                    Integer.valueOf(buildIdsId));
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        for (BuildIdInfo info : buildIdInfos) {
            String libraryName = info.libraryName;
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        PlatformInfo platformInfo = new PlatformInfo(context);
        // handle stays null unless the labelled block below runs to its end.
        CrashlyticsHandle handle = null;
        // A missing package entry leaves the handle null
        appSetup: {
            String versionCode;
            String versionName;
            AppDetails appDetails;
            try {
                String appPackageName = context.getPackageName();
                String installerPackage = identity.getInstallerPackageName();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
                // From API 28 the long version code is used, which can exceed int range; older
                // releases use the int field.
                versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode())
                        : Integer.toString(packageInfo.versionCode);
                String rawVersionName = packageInfo.versionName;
                // A missing version name becomes 0.0, so the app details and the instance id parts
                // get a non-null value.
                versionName = rawVersionName == null ? "0.0" : rawVersionName;
                appDetails = new AppDetails(applicationId, buildId, buildIdInfos, installerPackage, appPackageName, versionCode, versionName, platformInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package entry skips the rest of the setup and goes straight to the
                // timing check, returning null.
                break appSetup;
            }
            Log.isLoggable("FirebaseCrashlytics", 2);
            com.google.android.gms.measurement.internal.b0_2 requestFactory = new com.google.android.gms.measurement.internal.b0_2(8);
            String installerPackage = identity.getInstallerPackageName();
            TimeSource timeSource = new TimeSource(11);
            SettingsJsonParser settingsParser = new SettingsJsonParser(timeSource);
            CacheFile cacheFile = new CacheFile();
            File filesDir = fileStore.filesDir;
            // Settings are cached as a JSON file in the files directory of the file store created
            // above.
            cacheFile.file = new File(filesDir, "com.crashlytics.settings.json");
            Locale locale = Locale.US;
            // The settings URL is the fixed settings endpoint with the application id and then
            // /settings appended.
            String settingsUrl = android.support.v4.media.c_2.c("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/",
                    applicationId, "/settings");
            SettingsRequest settingsRequest = new SettingsRequest(settingsUrl, requestFactory);
            String manufacturer = Build.MANUFACTURER;
            String invalidChars = InstallIdentity.INVALID_CHARS;
            // The device model is the manufacturer and model, each with INVALID_CHARS matches
            // removed, joined by a slash.
            String deviceModel = WebDavPreference.joinPath(manufacturer.replaceAll(invalidChars, ""), "/", Build.MODEL.replaceAll(invalidChars, ""));
            String osBuildVersion = Build.VERSION.INCREMENTAL.replaceAll(invalidChars, "");
            String osDisplayVersion = Build.VERSION.RELEASE.replaceAll(invalidChars, "");
            int mappingFileId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
            if (mappingFileId == 0) {
                mappingFileId = ResourceUtils.getResourceId(context, "com.crashlytics.android.build_id", "string");
            }
            // The instance id is derived from four parts: the build id (looked up again the same
            // way), application id, version name and version code; null parts are skipped.
            String[] idParts = {mappingFileId != 0 ? context.getResources().getString(mappingFileId) : null, applicationId, versionName, versionCode};
            ArrayList<String> normalizedParts = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                String part = idParts[i];
                if (part != null) {
                    // Each part loses its hyphens and is lower-cased with Locale.US, so the result
                    // does not depend on the device locale; for example AB-C becomes abc.
                    normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                }
            }
            // Sorting makes the joined string independent of part order: parts b and a both join
            // to ab.
            Collections.sort(normalizedParts);
            StringBuilder sb = new StringBuilder();
            for (String part : normalizedParts) {
                sb.append(part);
            }
            String joinedParts = sb.toString();
            // When every part is null the joined string is empty and instanceId is null rather
            // than hashed.
            String instanceId = joinedParts.length() > 0 ? ResourceUtils.hashHex(joinedParts) : null;
            int installSourceId = InstallSource.determineFrom(installerPackage).getId();
            SettingsRequestData requestData = new SettingsRequestData(applicationId, deviceModel, osBuildVersion, osDisplayVersion, identity, instanceId, versionName, versionCode, installSourceId);
            SettingsController settingsController = new SettingsController(context, requestData, timeSource, settingsParser, cacheFile, settingsRequest, dataCollection);
            CacheBehavior useCache = CacheBehavior.USE_CACHE;
            // Cached settings are used directly only if the instance id saved in private
            // preferences equals the one just computed; a missing entry reads as the default, and
            // a null instanceId never matches.
            boolean sameInstance = settingsController.context.getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .getString("existing_instance_identifier", "").equals(settingsController.requestData.instanceId);
            AtomicReference<ResultSource<Settings>> settingsTask = settingsController.settingsTask;
            AtomicReference<Settings> settingsRef = settingsController.settings;
            Settings cachedSettings;
            TaskResult loadTask;
            // With a usable cache, the settings are published to both the reference and the
            // pending task, and loading completes at once.
            if (sameInstance && (cachedSettings = settingsController.loadCached(useCache)) != null) {
                settingsRef.set(cachedSettings);
                settingsTask.get().trySetResult(cachedSettings);
                loadTask = TaskFactory.completed(null);
            } else {
                // Otherwise cached settings loaded while ignoring expiry, if any, are published
                // right away, and a fetch is then chained.
                Settings expiredSettings = settingsController.loadCached(CacheBehavior.IGNORE_CACHE_EXPIRATION);
                if (expiredSettings != null) {
                    settingsRef.set(expiredSettings);
                    settingsTask.get().trySetResult(expiredSettings);
                }
                DataCollectionGate gate = settingsController.dataCollection;
                TaskImpl enabledTask = gate.enabledSource.task;
                TaskImpl explicitTask;
                // The explicit source's task is read under the gate's lock; the enabled task is
                // read without it.
                synchronized (gate.lock) {
                    explicitTask = gate.explicitSource.task;
                }
                // The fetch step is chained on the common queue after the task TaskUtils.race
                // builds from the enabled and explicit tasks.
                TaskImpl firstDone = TaskUtils.race(enabledTask, explicitTask);
                SettingsFetchStep fetchStep = new SettingsFetchStep(settingsController, threadAsserts);
                loadTask = firstDone.thenAsync(threadAsserts.common, fetchStep);
            }
            // Both paths attach the same listener, so it runs whether the settings came from the
            // cache or from the fetch.
            loadTask.addListener(new SettingsTaskCallback());
            FileStore coreFileStore = core.fileStore;
            Context coreContext = core.context;
            boolean requireBuildId;
            // RequireBuildId is true when the context, the resources or both resource entries are
            // missing; a bool resource wins over a string one, and the string goes through
            // Boolean.parseBoolean, so any text other than true in any case means false.
            if (coreContext != null) {
                Resources resources = coreContext.getResources();
                if (resources != null) {
                    int boolId = ResourceUtils.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "bool");
                    if (boolId > 0) {
                        requireBuildId = resources.getBoolean(boolId);
                    } else {
                        int stringId = ResourceUtils.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "string");
                        if (stringId > 0) {
                            requireBuildId = Boolean.parseBoolean(coreContext.getString(stringId));
                        } else {
                            requireBuildId = true;
                        }
                    }
                } else {
                    requireBuildId = true;
                }
            } else {
                requireBuildId = true;
            }
            if (!requireBuildId) {
                Log.isLoggable("FirebaseCrashlytics", 2);
            } else if (TextUtils.isEmpty(appDetails.buildId)) {
                throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
            }
            // A fresh session id is made on each call and shared by the session metadata and the
            // task queued on the controller's common queue.
            String sessionId = new SessionIdentifier().value;
            // Two labels steer the outcome: breaking out of failed clears core.controller and
            // breaking out of initialized keeps it; both then create the handle.
            initialized: {
                failed: {
                    boolean markerExists;
                    try {
                        core.crashMarker = new ObjectPair("crash_marker", coreFileStore);
                        core.initializationMarker = new ObjectPair("initialization_marker", coreFileStore);
                        SessionMetadata sessionMetadata = new SessionMetadata(sessionId, coreFileStore, workers);
                        LogFileStore logFileStore = new LogFileStore(coreFileStore);
                        StackTraceTrimmer[] trimmers = {new TrimStrategy(9)};
                        GsonResponseBodyConverter trimmingStrategy = new GsonResponseBodyConverter(trimmers);
                        RemoteConfigDeferred coreRemoteConfig = core.remoteConfig;
                        RolloutsStateListener rolloutsListener = new RolloutsStateListener(sessionMetadata);
                        MultiCallback rolloutsCallback = new MultiCallback(rolloutsListener, 0);
                        ((DeferredComponent) coreRemoteConfig.deferred).whenAvailable(rolloutsCallback);
                        ReportingCoordinator coordinator = ReportingCoordinator.create(core.context, core.identity, core.fileStore, appDetails, logFileStore, sessionMetadata, trimmingStrategy, settingsController, core.eventCounter, core.sessionsSubscriber, core.workers);
                        core.controller = new CrashController(core.context, core.identity, core.dataCollection, core.fileStore, core.crashMarker, appDetails, sessionMetadata, logFileStore, coordinator, core.nativeComponent, core.analyticsLogger, core.sessionsSubscriber, core.workers);
                        ObjectPair marker = core.initializationMarker;
                        String markerName = (String) marker.first;
                        FileStore markerStore = (FileStore) marker.second;
                        File markerDir = markerStore.filesDir;
                        // markerExists reflects the initialization marker file as it was before
                        // InitMarkerCheck was submitted.
                        markerExists = new File(markerDir, markerName).exists();
                        Future<?> markerFuture = workers.common.executor.submit(new InitMarkerCheck(core));
                        markerWait: {
                            Boolean markerResult;
                            try {
                                // Waits at most 3 seconds for the check; a timeout, interruption
                                // or failure leaves the block early, and setup continues in every
                                // case.
                                markerResult = (Boolean) markerFuture.get(3L, TimeUnit.SECONDS);
                            } catch (Exception e) {
                                break markerWait;
                            }
                            Boolean.TRUE.equals(markerResult);
                        }
                        CrashController controller = core.controller;
                        // The current default handler is read before being replaced and is handed
                        // to the new CrashExceptionHandler, so it stays reachable from there.
                        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                        controller.workers.common.submit(new androidx.window.embedding.f(6, controller, sessionId));
                        CrashListener crashListener = new CrashListener(controller);
                        NativeComponentHolder controllerNativeComponent = controller.nativeComponent;
                        // The new handler is stored on the controller as well as installed as the
                        // process-wide default.
                        Thread.setDefaultUncaughtExceptionHandler(controller.crashHandler = new CrashExceptionHandler(crashListener, settingsController,
                                defaultUncaughtExceptionHandler, controllerNativeComponent));
                    } catch (Exception e) {
                        // Any exception while wiring the core jumps to failed, which clears
                        // core.controller, but a handle is still returned.
                        break failed;
                    }
                    WorkQueue commonQueue = workers.common;
                    // Without a network the pending reports are sent asynchronously instead
                    asyncSend: {
                        try {
                            // When the marker existed, reports are sent at once with a bounded
                            // wait; when it did not, or no network is connected, sending is queued
                            // instead.
                            if (markerExists) {
                                // A result of 0 is PackageManager.PERMISSION_GRANTED; without the
                                // permission the network is not checked and the immediate send
                                // goes ahead.
                                if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) coreContext.getSystemService("connectivity"))
                                            .getActiveNetworkInfo();
                                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                        // No active, connected or connecting network skips the
                                        // immediate send and falls through to queueing.
                                        break asyncSend;
                                    }
                                }
                                Log.isLoggable("FirebaseCrashlytics", 3);
                                Future<?> sendFuture = commonQueue.executor.submit(new androidx.media3.exoplayer.audio.d(3, core, settingsController));
                                Log.isLoggable("FirebaseCrashlytics", 3);
                                try {
                                    // The send is awaited for up to 3 seconds; on interruption the
                                    // thread's interrupt flag is set again, and a timeout or a
                                    // failed send is ignored.
                                    sendFuture.get(3L, TimeUnit.SECONDS);
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                } catch (ExecutionException | TimeoutException e) {
                                }
                                // After the immediate attempt, setup ends as initialized whatever
                                // the send's outcome.
                                break initialized;
                            }
                        } catch (Exception e) {
                            // An exception in this block, such as from the network lookup, is
                            // treated as a failed setup.
                            break failed;
                        }
                    }
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    // Queued sending: the job is submitted to the common queue without waiting for
                    // it.
                    commonQueue.submit(new androidx.media3.exoplayer.video.k(3, core, settingsController));
                    break initialized;
                }
                // Reached only through break failed; the controller is cleared, but a handle is
                // still created below.
                core.controller = null;
            }
            handle = new CrashlyticsHandle();
        }
        // This timing check runs on every path, including the one that returns a null handle.
        if (System.currentTimeMillis() - startTime > 16L) {
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        return handle;
    }

    @Override
    public final NodeFilter.FilterResult head(Node node, int depth) {
        // Node filtering is delegated to Element's static helper together with the AtomicBoolean
        // held in target.
        return Element.c((AtomicBoolean) this.target, node, depth);
    }

    @Override
    public final boolean accept(Object obj) {
        // The filter passes obj and the target class to ClassScanner.d; obj must be a Class or the
        // cast throws.
        return ClassScanner.d((Class) this.target, (Class) obj);
    }

    @Override
    public final void onCancel() {
        // Cancellation is forwarded to the operation held in target through its static helper.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

