/*
 * Schedules, cancels and records the outcome of worker classes through WorkManager, always using a
 * worker's fully qualified class name as its unique work name. The same name is the preferences
 * key for its last TimedResult, so saveRecord followed by loadRecord on the same class reads back
 * that result.
 */
package app.core.timing

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ads.core.prefs.SharedPrefsImpl
import app.core.common.work.timing.AdInitListener as ThrottledWorker
import app.image.logging.LogManager
import app.keyboard.AppContext
import app.keyboard.JsonUtil
import app.util.text.codec.ObfuscatedHelper
import com.chi.lp.StringDecoder
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/**
 * Management hub for [ThrottledWorker]s: schedules and cancels their unique work
 * and keeps their last [TimedResult] in preferences.
 * 통합 관리 허브.
 */
object AdContextHolder {


    // We store the state in a Gson-parsable "TimedResult" class.
    fun loadRecord(workerClass: Class<out ThrottledWorker>): TimedResult? {
        // Reads the stored string with an empty default and parses it. Any exception thrown while
        // reading or parsing returns null instead.
        return try {
            val jsonString = SharedPrefsImpl.getInstance().getString(workerClass.name, "")
            JsonUtil.fromJson3(jsonString, TimedResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same lookup as loadRecord, but for any key rather than a class name.
     */
    fun loadRecordByKey(key: String): TimedResult? {
        return try {
            val jsonString = SharedPrefsImpl.getInstance().getString(key, "")
            JsonUtil.fromJson3(jsonString, TimedResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveRecord(workerClass: Class<out ThrottledWorker>, isSuccess: Boolean) {
        // Stamps the record with the current wall-clock time in milliseconds.
        val record = TimedResult(System.currentTimeMillis(), isSuccess)
        SharedPrefsImpl.getInstance().putSerializable(workerClass.name, record)
    }

    fun enqueueWork(
        workerClass: Class<out ThrottledWorker>,
        initialDelayMillis: Long = 0,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintBuilder: (Constraints.Builder.() -> Unit)? = null
    ) {
        // A null constraintBuilder leaves the constraints at their defaults.
        val constraints = Constraints.Builder().apply {
            constraintBuilder?.invoke(this)
        }.build()

        // Because the class name is the unique name, each worker class has at most one queued
        // request. With the default REPLACE policy, a new call cancels a pending one.
        val workName = workerClass.name
        // 워크 이름과 초기 지연 시간을 담은 디버그 로그.
        LogManager.getInstance().createNamedSink(ObfuscatedHelper.decode(byteArrayOf(), 100))
            .d(
                ObfuscatedHelper.decode(byteArrayOf(), 76),
                ObfuscatedHelper.decode(byteArrayOf(), 188) + workName + ObfuscatedHelper.decode(byteArrayOf(), 87) + initialDelayMillis
            )

        // Passes the work name to the worker as input data.
        val inputData = Data.Builder()
            .putString(StringDecoder.decode(byteArrayOf(), 74), workName)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(AppContext.context)
            .enqueueUniqueWork(workName, policy, workRequest)
    }

    fun cancelWork(workerClass: Class<out ThrottledWorker>) {
        // Cancels by the same class-name key used in enqueueWork.
        val workName = workerClass.name
        LogManager.getInstance().createNamedSink(ObfuscatedHelper.decode(byteArrayOf(), 240))
            .d(StringDecoder.decode(byteArrayOf(), 182), ObfuscatedHelper.decode(byteArrayOf(), 92) + workName)
        WorkManager.getInstance(AppContext.context)
            .cancelUniqueWork(workName)
    }

    @JvmField
    val workTag: String = StringDecoder.decode(byteArrayOf(), 129)
    private val cacheKey: String = ObfuscatedHelper.decode(byteArrayOf(), 175)
    /**
     * Gson is built only on the first read of gson.
     */
    private val gsonLazy = lazy { Gson() }
    private val gson get() = gsonLazy.value


}
