/*
 * Tests three pieces that run without a loaded plugin: an ad activity that finishes when no plugin
 * delegate exists, a download service that holds commands in pendingCommands, and plugin file
 * handling that moves a jar and its signature into place and then rejects a pair it cannot verify.
 */
package com.qq.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.qq.e.ads.ADActivity;
import com.qq.e.comm.DownloadService;
import com.qq.e.comm.managers.plugin.PluginFiles;
import com.qq.e.comm.managers.plugin.PluginInfo;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import runtime.strings.codec.text.core.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class GdtShellTest {

  @Test
  public void adActivityWithoutPluginDelegateFinishes() {
    // An empty intent with no plugin leaves the activity nothing to delegate to, so it finishes
    // during create.
    ADActivity activity = Robolectric.buildActivity(ADActivity.class, new Intent()).create().get();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void downloadServiceQueuesCommandsUntilThePluginIsReady() {
    DownloadService service = Robolectric.setupService(DownloadService.class);
    // START_NOT_STICKY asks the system not to recreate the service after it is killed; an intent
    // without the decoded extra is not queued.
    assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
    assertTrue(service.pendingCommands.isEmpty());

    // With the decoded extra set, the command is kept in pendingCommands together with its start
    // id, 2.
    Intent command = new Intent().putExtra(StringDecoder.decode(new byte[]{}, 103), "app");
    assertEquals(Service.START_NOT_STICKY, service.onStartCommand(command, 0, 2));
    assertEquals(1, service.pendingCommands.size());
    // peek reads the head of the queue without removing it.
    assertEquals(2, service.pendingCommands.peek().startId);
  }

  @Test
  public void pluginFilesAreMovedToTheExpectedPlaceAndUnverifiedOnesRejected() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File dir = PluginFiles.getPluginDir(context);
    File plugin = new File(dir, "plugin.jar");
    File sig = new File(dir, "plugin.sig");
    // The directory is made first because Files.write does not create missing parent directories.
    dir.mkdirs();
    Files.write(plugin.toPath(), "jar".getBytes());
    Files.write(sig.toPath(), "1".getBytes());
    File installedPlugin = new File(dir, "installed.jar");
    File installedSig = new File(dir, "installed.sig");

    PluginInfo info = new PluginInfo(plugin, sig);
    // checkFiles returns true and moves the pair: the installed jar has the source's contents and
    // the source jar is gone.
    assertTrue(info.checkFiles(installedPlugin, installedSig, context));
    assertEquals("jar", new String(Files.readAllBytes(installedPlugin.toPath())));
    assertFalse(plugin.exists());
    // The written signature does not verify the installed jar, so verifyInstalled returns false.
    assertFalse(info.verifyInstalled(context, false));
  }
}
