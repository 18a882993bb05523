/*
 * Installs a plugin request by checking for cancellation, preparing host storage, obtaining the
 * plugin file and handing it to an install listener, and it reports the outcome to the host's
 * listener. install drives the whole flow. The dispatch helpers update the request state (0 on
 * cancel, 1 on error) and notify request.getHost().getListener(). Local updates fetch the file by
 * plugin key and copy it into place. Remote updates download from the request URL, may check an
 * MD5 checksum, and then pass the file to installFile. installFile needs setListener to have been
 * called first.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.Installer;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileDigest;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import guard.text.strings.decode.impl.StringDecoder;

public final class DefaultInstaller implements Installer {
    /**
     * Application context, kept for the installer's lifetime and used only when copying a local
     * plugin file into storage.
     */
    private final Context mContext;
    /**
     * Set through setListener; if it is still null when a downloaded file is ready, installFile
     * fails with error code 2008.
     */
    private InstallListener listener;

    public DefaultInstaller(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Notifies the host listener without changing the request state.
     */
    private static void dispatchStart(PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 188)).append(request.getState());
        request.getHost().getListener().onStart(request);
    }

    /**
     * Resets the state to 0 before calling onCancel, so the listener sees the reset state.
     */
    private static void dispatchCancel(PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 208)).append(request.getState());
        request.setState(0);
        request.getHost().getListener().onCancel(request);
    }

    /**
     * Does not set a state itself; callers set 3 (local copy) or 4 (downloaded install) just
     * before calling it.
     */
    private static void dispatchComplete(PluginRequest request) {
        new StringBuilder(com.chi.lp.StringDecoder.decode(new byte[]{}, 128)).append(request.getState());
        request.getHost().getListener().onComplete(request);
    }

    @Override
    public final Installer setListener(InstallListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean install(@NonNull PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 3)).append(request.getPluginName());
        request.setStatusText(StringDecoder.decode(new byte[]{}, 242));
        dispatchStart(request);
        // Registration with storage happens before the first cancel check, so a request canceled
        // at this point is still registered.
        if (request.isRegistered()) {
            request.getHost().getStorage().register(request.getPluginName());
        }
        if (request.isCanceled()) {
            dispatchCancel(request);
            return false;
        }
        try {
            // If storage preparation fails, error 2005 is reported and nothing is downloaded.
            request.getHost().getStorage().prepare();
        } catch (Throwable e) {
            PluginLog.e(StringDecoder.decode(new byte[]{}, 11), e);
            dispatchError(request, new PluginError.UpdateError(e, 2005));
            return false;
        }
        File newPlugin;
        // On the local path the plugin key serves both as the storage download key (with flag
        // false) and as the copy source for FileUtils.copyToFile.
        if (request.isLocalUpdate()) {
            try {
                newPlugin = request.getHost().getStorage().download(request.getPluginKey(), false);
            } catch (Throwable e) {
                new StringBuilder(com.chi.lp.StringDecoder.decode(new byte[]{}, 146))
                    .append(e.getLocalizedMessage());
                dispatchError(request, new PluginError.UpdateError(e, 2003));
                return false;
            }
            if (request.isCanceled()) {
                dispatchCancel(request);
                return false;
            }
            try {
                FileUtils.copyToFile(mContext, request.getPluginKey(), newPlugin);
                request.setLocalPath(newPlugin.getAbsolutePath());
                // State 3 marks a local copy, as distinct from state 4 for a downloaded and
                // installed file.
                request.setState(3);
                dispatchComplete(request);
            } catch (Throwable e) {
                PluginLog.e(StringDecoder.decode(new byte[]{}, 5), e);
                dispatchError(request, new PluginError.UpdateError(e, 2004));
            }
        } else {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 208)).append(request.getPluginName())
                .append(StringDecoder.decode(new byte[]{}, 250))
                .append(request.getDownloadUrl());
            try {
                // The network policy comes from the host config; any failure here is reported as
                // error 2003.
                newPlugin = request.getHost().getStorage()
                    .download(request.getDownloadUrl(), request.getHost().getConfig().getNetworkPolicy());
            } catch (Throwable e) {
                PluginLog.e(StringDecoder.decode(new byte[]{}, 110),
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 162) + e
                        .getLocalizedMessage());
                dispatchError(request, new PluginError.UpdateError(e, 2003));
                return false;
            }
            // The checksum is checked only when one is expected and the file exists; in every
            // other case control falls through to the unchecked install below.
            if (request.getExpectedChecksum() != null) {
                if (newPlugin.exists()) {
                    // TextUtils.equals treats two nulls as equal. A mismatch is reported with the
                    // same code 2003 as a failed download.
                    if (TextUtils.equals(FileDigest.md5(newPlugin), request.getExpectedChecksum())) {
                        try {
                            // keeps the CancelError handler below reachable for the compiler
                            if (false) {
                                throw (PluginError.CancelError) null;
                            }
                            installFile(request, newPlugin);
                            request.setLocalPath(newPlugin.getAbsolutePath());
                            request.setState(4);
                            dispatchComplete(request);
                        } catch (PluginError.UpdateError err) {
                            PluginLog.e(com.chi.lp.StringDecoder.decode(new byte[]{}, 61),
                                StringDecoder.decode(new byte[]{}, 5) + err
                                    .getLocalizedMessage());
                            request.setError(err);
                            dispatchError(request, err);
                            return false;
                        } catch (PluginError.CancelError ignored) {
                            dispatchCancel(request);
                            return false;
                        }
                    } else {
                        dispatchError(request, new PluginError.UpdateError("checksum mismatch", 2003));
                        return false;
                    }
                    // Returning here stops a verified file from being installed a second time by
                    // the block below.
                    return true;
                }
            }
            // Reached when no checksum is expected, or when one is expected but the downloaded
            // file does not exist.
            try {
                // keeps the CancelError handler below reachable for the compiler
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                installFile(request, newPlugin);
                request.setLocalPath(newPlugin.getAbsolutePath());
                request.setState(4);
                dispatchComplete(request);
            } catch (PluginError.UpdateError err) {
                PluginLog.e(com.chi.lp.StringDecoder.decode(new byte[]{}, 61),
                    StringDecoder.decode(new byte[]{}, 5) + err
                        .getLocalizedMessage());
                request.setError(err);
                dispatchError(request, err);
                return false;
            } catch (PluginError.CancelError ignored) {
                dispatchCancel(request);
                return false;
            }
        }
        return true;
    }

    /**
     * Sets state 1 and stores the error before onError, so the listener can read both from the
     * request.
     */
    private static void dispatchError(PluginRequest request, PluginError.UpdateError error) {
        new StringBuilder(com.chi.lp.StringDecoder.decode(new byte[]{}, 33)).append(request.getState());
        request.setState(1);
        request.setError(error);
        request.getHost().getListener().onError(request, error);
    }

    /**
     * Times how long listener.onFileReady takes and logs the duration in milliseconds. A null
     * listener raises UpdateError 2008, which install catches and reports.
     */
    private void installFile(PluginRequest request, File file) throws PluginError.UpdateError {
        long startTime = System.currentTimeMillis();
        app.log.LogFacade.debugLegacy(com.chi.lp.StringDecoder.decode(new byte[]{}, 161),
            StringDecoder.decode(new byte[]{}, 221) + request.getPluginName());
        // Copies the field into a local so that the null check and the call use the same
        // reference.
        InstallListener listener = this.listener;
        if (listener == null) {
            throw new PluginError.UpdateError(com.chi.lp.StringDecoder.decode(new byte[]{}, 91), 2008);
        }
        listener.onFileReady(request, file);
        // Only reached when onFileReady returns normally; an exception skips the duration log.
        long duration = System.currentTimeMillis() - startTime;
        app.log.LogFacade.warnLegacy(com.chi.lp.StringDecoder.decode(new byte[]{}, 72),
            StringDecoder.decode(new byte[]{}, 91) + request.getPluginName() + com.chi.lp.StringDecoder
                .decode(new byte[]{}, 249) + duration);
    }
}
