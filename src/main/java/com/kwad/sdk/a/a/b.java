package com.kwad.sdk.a.a;

import android.content.Context;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.as;
import com.kwad.sdk.utils.be;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.h;
import com.kwad.sdk.utils.w;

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

	private static File aW(AdTemplate adTemplate) {
		File file = new File(com.kwad.sdk.core.download.a_2.H(e.el(adTemplate)));
		if (w.N(file)) {
			return file;
		}
		return null;
	}

	public static File aX(AdTemplate adTemplate) {
		return aW(adTemplate);
	}

	public final synchronized AdTemplate Ce() {
		AdTemplate adTemplate;
		Stack stack = (Stack) aqk.clone();
		while (true) {
			if (!stack.isEmpty()) {
				adTemplate = (AdTemplate) stack.pop();
				if (adTemplate == null) {
					continue;
				} else {
					String packageName = e.el(adTemplate).adBaseInfo.appPackageName;
					Context context = ServiceProvider.getContext();
					File templateFile = aW(adTemplate);
					// the file must be younger than seven days and the app not yet installed
					if (templateFile != null && templateFile.exists() && templateFile.lastModified() + 604800000L > System.currentTimeMillis() && !as.am(context, packageName)) {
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
		h.execute(new bg() {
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
		h.execute(new bg() {
			@Override
			public final void doTask() {
				aS(adTemplate);
			}
		});
	}

	private synchronized void aT(AdTemplate adTemplate) {
		aqk.add(adTemplate);
		ObjectOutputStream objectOutputStream = null;
		try {
			objectOutputStream = new ObjectOutputStream(new FileOutputStream(Cc()));
			objectOutputStream.writeObject(aqk);
		} catch (Exception e) {
			com.kwad.sdk.core.d.c.printStackTrace(e);
		} catch (Throwable th) {
			com.kwad.sdk.crash.utils.b.closeQuietly(objectOutputStream);
			throw th;
		}
		com.kwad.sdk.crash.utils.b.closeQuietly(objectOutputStream);
	}

	private synchronized void aS(AdTemplate adTemplate) {
		Iterator<AdTemplate> it = aqk.iterator();
		boolean removed = false;
		while (it.hasNext()) {
			if (e.ev(it.next()) == e.ev(adTemplate)) {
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
			com.kwad.sdk.core.d.c.d(TextDecoder.decode(new byte[]{}, 162), new StringBuilder(StringDecoder.decode(new byte[]{}, 118)).append(e).toString());
		} catch (Throwable th) {
			com.kwad.sdk.crash.utils.b.closeQuietly(objectOutputStream);
			throw th;
		}
		com.kwad.sdk.crash.utils.b.closeQuietly(objectOutputStream);
	}

	public final synchronized void a(final a loadCallback) {
		if (mHasInit) {
			return;
		}
		mHasInit = true;
		h.execute(new bg() {
			@Override
			public final void doTask() {
				try {
					if (com.kwad.sdk.core.config.e.Eq() == 0) {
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
							com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 65));
						}
						aqk.clear();
						objectInputStream = new ObjectInputStream(new FileInputStream(file));
						aqk = (Stack) objectInputStream.readObject();
						if (!aqk.isEmpty()) {
							Stack stack = new Stack();
							while (!aqk.isEmpty()) {
								AdTemplate adTemplate = (AdTemplate) aqk.pop();
								if (adTemplate != null) {
									String templateId = String.valueOf(e.ev(adTemplate));
									File cachedFile = aX(adTemplate);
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
						com.kwad.sdk.core.d.c.d(TextDecoder.decode(new byte[]{}, 84), new StringBuilder(TextDecoder.decode(new byte[]{}, 229)).append(e).toString());
						if (loadCallback != null) {
							loadCallback.Cf();
							return;
						}
					} finally {
						com.kwad.sdk.crash.utils.b.closeQuietly(objectInputStream);
					}
					ObjectOutputStream objectOutputStream = null;
					try {
						objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
						objectOutputStream.writeObject(aqk);
					} catch (Exception e2) {
						com.kwad.sdk.core.d.c.printStackTrace(e2);
						if (loadCallback != null) {
							loadCallback.Cf();
							return;
						}
					} finally {
						com.kwad.sdk.crash.utils.b.closeQuietly(objectOutputStream);
					}
					if (loadCallback != null) {
						loadCallback.gO();
					}
				} catch (Throwable th) {
					com.kwad.components.core.d.a.reportSdkCaughtException(th);
				}
			}
		});
	}

	public interface a {
		void Cf();

		void gO();
	}


}
