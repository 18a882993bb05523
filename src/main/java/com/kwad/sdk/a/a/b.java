/*
 * Keeps an in-memory stack of ad templates, mirrored in a serialized file, from which the install
 * dialog picks a template to offer. The instance is a lazily created singleton guarded by
 * double-checked locking on a volatile field. a(callback) loads the file once on a background
 * task, unless the installGuideCount config is 0 or the counter from the nested a.b class is above
 * 0; it drops entries whose download file is gone or at least seven days old, rewrites the file
 * and then calls gO, or Cf on failure. aU and aV push or remove templates on background tasks and
 * rewrite the whole file each time; Ce reads the stack without changing it. Every method touching
 * aqk is synchronized on the instance.
 */
package com.kwad.sdk.a.a;

import android.content.Context;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.be;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import guard.text.codec.core.impl.TextDecoder;

public class b {
	private static volatile b aqm = null;
	private boolean mHasInit;
	private File aql;
	private Stack<AdTemplate> aqk = new Stack<>();

	private b() {
	}

	public static b Cd() {
		if (aqm == null) {
			synchronized (b.class) {
				if (aqm == null) {
					aqm = new b();
				}
			}
		}
		return aqm;
	}

	/**
	 * Creates the storage directory and file on first call and caches the file in aql; mkdir
	 * creates only the last directory level, and a failed createNewFile is printed but the File is
	 * still returned.
	 */
	private synchronized File Cc() {
		if (aql != null) {
			return aql;
		}
		String dirPath = be.da(ServiceProvider.getContext());
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdir();
		}
		aql = new File(dirPath + File.separator + StringDecoder.decode(new byte[]{}, 246));
		if (!aql.exists()) {
			try {
				aql.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return aql;
	}

	/**
	 * Returns the template's downloaded package file, or null if it does not exist on disk.
	 */
	private static File aW(AdTemplate adTemplate) {
		File file = new File(AdInfoUtils.getDownloadFilePath(AdInfoHelper.getAdInfo(adTemplate)));
		if (FileUtils.isFileExist(file)) {
			return file;
		}
		return null;
	}

	public static File aX(AdTemplate adTemplate) {
		return aW(adTemplate);
	}

	/**
	 * Walks a clone from the top, so the most recently pushed template is checked first and the
	 * live stack is never changed; 604800000 ms is 7 × 24 × 3600 × 1000, so a file modified eight
	 * days ago is skipped.
	 */
	public final synchronized AdTemplate Ce() {
		AdTemplate adTemplate;
		Stack stack = (Stack) aqk.clone();
		while (true) {
			if (!stack.isEmpty()) {
				adTemplate = (AdTemplate) stack.pop();
				if (adTemplate == null) {
					continue;
				} else {
					String packageName = AdInfoHelper.getAdInfo(adTemplate).adBaseInfo.appPackageName;
					Context context = ServiceProvider.getContext();
					File templateFile = aW(adTemplate);
					// the file must be younger than seven days and the app not yet installed
					if (templateFile != null && templateFile.exists() && templateFile.lastModified() + 604800000L > System.currentTimeMillis() && !PackageUtils.isAppInstalled(context, packageName)) {
						break;
					}
				}
			} else {
				return null;
			}
		}
		return adTemplate;
	}

	/**
	 * Adds the template and saves the stack in the background.
	 */
	public final void aU(final AdTemplate template) {
		if (template == null) {
			return;
		}
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				aT(template);
			}
		});
	}

	/**
	 * Removes the matching templates and saves the stack in the background.
	 */
	public final void aV(final AdTemplate adTemplate) {
		if (adTemplate == null) {
			return;
		}
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				aS(adTemplate);
			}
		});
	}

	/**
	 * Serializes the whole stack over the previous file contents; the stream is closed on both the
	 * normal and the error path.
	 */
	private synchronized void aT(AdTemplate adTemplate) {
		aqk.add(adTemplate);
		ObjectOutputStream objectOutputStream = null;
		try {
			objectOutputStream = new ObjectOutputStream(new FileOutputStream(Cc()));
			objectOutputStream.writeObject(aqk);
		} catch (Exception e) {
			Logger2.printStackTrace(e);
		} catch (Throwable th) {
			IoUtils.closeQuietly(objectOutputStream);
			throw th;
		}
		IoUtils.closeQuietly(objectOutputStream);
	}

	/**
	 * Removes every entry whose template id matches, duplicates included, and rewrites the file
	 * only if at least one entry was removed; it writes to the cached aql that Cc sets.
	 */
	private synchronized void aS(AdTemplate adTemplate) {
		Iterator<AdTemplate> it = aqk.iterator();
		boolean removed = false;
		while (it.hasNext()) {
			if (AdInfoHelper.getTemplateId(it.next()) == AdInfoHelper.getTemplateId(adTemplate)) {
				it.remove();
				removed = true;
			}
		}
		if (!removed) {
			return;
		}
		ObjectOutputStream objectOutputStream = null;
		try {
			objectOutputStream = new ObjectOutputStream(new FileOutputStream(aql));
			objectOutputStream.writeObject(aqk);
		} catch (Exception e) {
			Logger2.d(TextDecoder.decode(new byte[]{}, 162), new StringBuilder(StringDecoder.decode(new byte[]{}, 118)).append(e).toString());
		} catch (Throwable th) {
			IoUtils.closeQuietly(objectOutputStream);
			throw th;
		}
		IoUtils.closeQuietly(objectOutputStream);
	}

	/**
	 * mHasInit is set before the task runs, so later calls do nothing even when the load fails;
	 * the two early config returns inside the task call neither callback method.
	 */
	public final synchronized void a(final a loadCallback) {
		if (mHasInit) {
			return;
		}
		mHasInit = true;
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				try {
					if (ConfigManager2.getInt(SdkConfigItems.installGuideCount) == 0) {
						return;
					}
					if (com.kwad.sdk.a.a.a.b.de() > 0) {
						return;
					}
					HashMap expired = new HashMap();
					File file = Cc();
					ObjectInputStream objectInputStream = null;
					try {
						if (!file.exists()) {
							Logger2.d(StringDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 65));
						}
						// Clearing first leaves the stack empty when reading fails.
						aqk.clear();
						objectInputStream = new ObjectInputStream(new FileInputStream(file));
						aqk = (Stack) objectInputStream.readObject();
						// Popping into a temporary stack and back keeps the original order: stored
						// A, B, C with C on top become temp with A on top, then A, B, C are pushed
						// back, leaving C on top again.
						if (!aqk.isEmpty()) {
							Stack stack = new Stack();
							while (!aqk.isEmpty()) {
								AdTemplate adTemplate = (AdTemplate) aqk.pop();
								if (adTemplate != null) {
									String templateId = String.valueOf(AdInfoHelper.getTemplateId(adTemplate));
									File cachedFile = aX(adTemplate);
									// Same seven-day window as Ce, but without the installed-app
									// check, so installed apps remain stored.
									if (cachedFile != null && cachedFile.exists() && cachedFile.lastModified() + 604800000L > System.currentTimeMillis()) {
										stack.push(adTemplate);
									} else {
										expired.put(templateId, Boolean.TRUE);
									}
								}
							}
							while (!stack.isEmpty()) {
								AdTemplate restored = (AdTemplate) stack.pop();
								aqk.push(restored);
							}
						}
					} catch (Exception e) {
						Logger2.d(TextDecoder.decode(new byte[]{}, 84), new StringBuilder(TextDecoder.decode(new byte[]{}, 229)).append(e).toString());
						if (loadCallback != null) {
							loadCallback.Cf();
							return;
						}
					} finally {
						IoUtils.closeQuietly(objectInputStream);
					}
					// Saves the filtered stack so expired entries are not read again on the next
					// load.
					ObjectOutputStream objectOutputStream = null;
					try {
						objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
						objectOutputStream.writeObject(aqk);
					} catch (Exception e2) {
						Logger2.printStackTrace(e2);
						if (loadCallback != null) {
							loadCallback.Cf();
							return;
						}
					} finally {
						IoUtils.closeQuietly(objectOutputStream);
					}
					if (loadCallback != null) {
						loadCallback.gO();
					}
				} catch (Throwable th) {
					ServiceProvider.reportSdkCaughtException(th);
				}
			}
		});
	}

	/**
	 * Cf reports a failed read or write, gO a completed load; neither is called when the callback
	 * is null.
	 */
	public interface a {
		void Cf();

		void gO();
	}


}
