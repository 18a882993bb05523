/*
 * Acts as a singleton bridge that loads mediation adapter classes by name through reflection.
 * Requests arrive either as a ValueSet through call or as a SparseArray through applyFunction, and
 * both paths handle the same two request types. Type 8106 creates an instance of the class named
 * in a MediationLoaderConfig and hands it to invokeCallback, while 8229 only reports whether a
 * named class can be found. Missing classes are caught and printed, and are also logged as an
 * error when isMediationClass matches the name, instead of being thrown to the caller.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.base.MediationBridgeBase;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.chi.lp.StringDecoder;

import java.util.function.Function;

import vendor.proto.value.set.builder.impl.AdHelper;
import vendor.text.codec.base.impl.TextDecoder;

public class MediationAdClassLoader extends MediationBridgeBase implements Bridge {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile MediationAdClassLoader instance;

    public static MediationAdClassLoader getInstance() {
        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the synchronized block.
                if (instance == null) {
                    instance = new MediationAdClassLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private MediationAdClassLoader() {
    }

    @Override
    public ValueSet values() {
        // The bridge exposes no values of its own, so callers always get null here.
        return null;
    }

    @RequiresApi(api = 19)
    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        // Stays null for type 8106 and for any unknown type, so only type 8229 produces a non-null
        // result.
        T t = null;
        if (type == 8106) {
            MediationLoaderConfig mediationLoaderConfig = MediationLoaderConfig.create(valueSet);
            Context context = valueSet.objectValue(8009, Context.class);
            String mediationClassName = null;
            try {
                mediationClassName = mediationLoaderConfig.getClassName();
                // Needs an accessible no-argument constructor; otherwise the
                // IllegalAccessException or InstantiationException branch below prints the trace
                // and the call returns null.
                Object mediationObj = Class.forName(mediationClassName).newInstance();
                invokeCallback(mediationObj, valueSet);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                // An error is logged only for names accepted by isMediationClass; other missing
                // classes are just printed.
                if (isMediationClass(mediationClassName)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 28),
                            StringDecoder.decode(new byte[]{}, 234));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (type == 8229) {
            String mediationClassName = valueSet.stringValue(8010);
            t = null;
            try {
                // Only resolves the class and does not instantiate it, so a present class yields
                // Boolean.TRUE and a missing one Boolean.FALSE; the cast is unchecked, so callers
                // should ask for Boolean.
                Class.forName(mediationClassName);
                t = (T) Boolean.TRUE;
                return t;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isMediationClass(mediationClassName)) {
                    Log.e(TextDecoder.decode(new byte[]{}, 70),
                            TextDecoder.decode(new byte[]{}, 176));
                }
                t = (T) Boolean.FALSE;
            }
        }
        return t;
    }

    @Override
    public <T> T applyFunction(int type, SparseArray<Object> sparseArray, Class<T> returnType) {
        T t = null;
        if (type == 8106) {
            // The SparseArray is wrapped into a ValueSet so that the same MediationLoaderConfig
            // parsing used by call applies here.
            MediationLoaderConfig mediationLoaderConfig = MediationLoaderConfig.create(
                    AdHelper.from(sparseArray).build());
            String mediationClassName = null;
            try {
                mediationClassName = mediationLoaderConfig.getClassName();
                Object mediationObj = Class.forName(mediationClassName).newInstance();
                // invokeCallback gets a ValueSet built from the same SparseArray, so adapters see
                // the same keys whichever entry point was used.
                invokeCallback(mediationObj, AdHelper.from(sparseArray).build());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isMediationClass(mediationClassName)) {
                    Log.e(TextDecoder.decode(new byte[]{}, 223),
                            StringDecoder.decode(new byte[]{}, 164));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (type == 8229) {
            // Reads key 8010 through objectValue with null as the fallback, in the same way that
            // call uses stringValue(8010).
            String mediationClassName = objectValue(
                    sparseArray.get(8010), String.class, null);
            t = null;
            try {
                Class.forName(mediationClassName);
                t = (T) Boolean.TRUE;
                return t;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isMediationClass(mediationClassName)) {
                    Log.e(TextDecoder.decode(new byte[]{}, 96),
                            StringDecoder.decode(new byte[]{}, 37));
                }
                t = (T) Boolean.FALSE;
            }
        }
        return t;
    }

    private boolean isMediationClass(String className) {
        // Null or empty names never count as mediation classes, so nothing is logged for them.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        // The match is made on the class-name prefix alone.
        return className.startsWith(StringDecoder.decode(new byte[]{}, 104));
    }

    // Passes the context and initialization values on to the loaded adapter's callback.
    private void invokeCallback(Object mediationObj, ValueSet valueSet) {
        SparseArray<Object> sparseArray = valueSet.sparseArray();
        // Loaded objects that do not implement Function are still created, but they receive no
        // callback.
        if (mediationObj instanceof Function) {
            Function<SparseArray<Object>, Void> callbackFunction = (Function) mediationObj;
            SparseArray<Object> callbackParams = new SparseArray<>();
            callbackParams.put(8009,
                    objectValue(sparseArray.get(8009), Context.class, null));

            // Key 8424 may hold a nested ValueSet or a raw SparseArray, and both are reduced to a
            // SparseArray. If it holds neither or is absent, the whole incoming SparseArray goes
            // under 8424 instead. For example, a ValueSet stored under 8424 passes on only its own
            // entries, not the outer ones.
            Object sparseArrayObj = objectValue(sparseArray.get(8424),
                    Object.class, null);
            SparseArray<Object> valueSetSparseArray = null;
            if (sparseArrayObj instanceof ValueSet) {
                ValueSet valueSetObj = (ValueSet)sparseArrayObj;
                valueSetSparseArray = valueSetObj.sparseArray();
            } else if (sparseArrayObj instanceof SparseArray) {
                valueSetSparseArray = (SparseArray<Object>) sparseArrayObj;
            }
            if (valueSetSparseArray != null) {
                callbackParams.put(8424, valueSetSparseArray);
            } else {
                callbackParams.put(8424, sparseArray);
            }

            // These two control entries are added after the copied values, and whatever apply
            // returns is discarded.
            callbackParams.put(-99999987, 8241);
            callbackParams.put(-99999985, Void.class);

            callbackFunction.apply(callbackParams);
        }
    }
}
