/*
 * Builds a video player per request, choosing a CustomVideoPlayer when soft decoding is forced,
 * the caller allows a custom player and the player is enabled, and a SystemVideoPlayer otherwise
 * or when building the custom one throws. Static state keeps the type of the most recently created
 * player, whether a failure was already collected and the last reported status, which is sent
 * again only when a new creation computes a different value.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.PlayerUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import decoder.strings.runtime.core.ByteDecoder;

public final class PlayerFactory {
   private static boolean exceptionReported;
   /**
    * Starts at -1 so the first creation reports its status unless that status is itself -1.
    */
   private static int lastReportedStatus = -1;
   private static final AtomicBoolean ready = new AtomicBoolean(false);
   private static final AtomicBoolean forceSoftDecode = new AtomicBoolean(false);
   /**
    * Stays 0 until the first createPlayer call; afterwards 1 means system player and 2 means
    * custom player.
    */
   private static int playerType = 0;
   private static AtomicBoolean playerEnabledFlag;

   public static boolean isSoftDecodeForced() {
      return forceSoftDecode.get() || FrameworkConfig.softDecode;
   }

   public static int getPlayerType() {
      return playerType;
   }

   public static boolean isPlayerEnabled() {
      // Created lazily with true, so the player counts as enabled until something else sets the
      // flag.
      if (playerEnabledFlag == null) {
         playerEnabledFlag = new AtomicBoolean(true);
      }

      return playerEnabledFlag.get();
   }

   public static VideoPlayer createPlayer(@NonNull Context context, boolean playerFlag, boolean allowCustomPlayer, boolean statusFlag, int playerParam) {
      BaseVideoPlayer player;
      boolean fellBack;

      try {
         // All three checks must pass; for example, forced soft decoding with allowCustomPlayer
         // false still yields the system player.
         if (isSoftDecodeForced() && allowCustomPlayer && isPlayerEnabled()) {
            Logger.i(ByteDecoder.decode(new byte[]{}, 236), ByteDecoder.decode(new byte[]{}, 85));
            CustomVideoPlayer customPlayer = new CustomVideoPlayer(playerParam);
            player = customPlayer;
            playerType = 2;
            customPlayer.setFlag(playerFlag);
         } else {
            Logger.i(StringDecoder.decode(new byte[]{}, 233), ByteDecoder.decode(new byte[]{}, 103));
            player = new SystemVideoPlayer();
            playerType = 1;
         }

         fellBack = false;
      } catch (Throwable e) {
         Logger.e(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 161), e);
         // only the first failure is forwarded to the exception collector
         if (!exceptionReported) {
            exceptionReported = true;
            ExceptionCollector.gatherException(e);
         }

         player = new SystemVideoPlayer();
         playerType = 1;
         // Marks the fallback so the computed status can tell a failed custom build from a plain
         // system choice.
         fellBack = true;
      }

      // The null check comes first so isAvailable is only called on an existing service.
      boolean serviceAvailable = ServiceProvider.get(ContextService.class) != null
            && ServiceProvider.get(ContextService.class).isAvailable();
      // Combines the decision inputs, the fallback flag and the created player's media type into
      // one status code.
      int status = PlayerUtils.calculateStatus(isSoftDecodeForced(), serviceAvailable, allowCustomPlayer, isPlayerEnabled(), fellBack, statusFlag, player.getMediaPlayerType());
      Logger.debug(StringDecoder.decode(new byte[]{}, 147), new StringBuilder(StringDecoder.decode(new byte[]{}, 218)).append(Integer.toBinaryString(status)).toString());
      // the status is only reported when it differs from the last reported one
      if (lastReportedStatus != status) {
         lastReportedStatus = status;
         reportStatus(status);
      }

      return player;
   }

   private static void reportStatus(int status) {
      ReportData reportData = new ReportData(10212L);
      reportData.status = status;
      ReportSender.send(reportData);
   }
}
