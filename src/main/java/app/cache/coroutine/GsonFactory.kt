/*
 * Supplies a new Gson on each call, with field names mapped through AnnotationFieldNamingStrategy.
 */
package app.cache.coroutine

import com.google.gson.Gson
import app.ad.settings.AnnotationFieldNamingStrategy

object GsonFactory : () -> Gson {
    override fun invoke(): Gson {
        return Gson().newBuilder()
            .setFieldNamingStrategy(AnnotationFieldNamingStrategy())
            .create()
    }
}
