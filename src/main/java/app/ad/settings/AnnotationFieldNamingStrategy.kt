package app.ad.settings

import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field
import app.config.StringResolver

// Uses the resolved NameAlias value when present, otherwise the field's own name.
class AnnotationFieldNamingStrategy: FieldNamingStrategy {
    override fun translateName(field: Field): String {
        return field.declaredAnnotations.let { annotations ->
            annotations.toList().firstNotNullOfOrNull {
                    if (it is NameAlias) StringResolver.resolve(it.value) else null
            }
        } ?: field.name
    }
}
