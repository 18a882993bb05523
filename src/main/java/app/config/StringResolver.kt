package app.config

/**
 * Resolves the short name a field's NameAlias gives to the JSON key it stands for. The first commit
 * holds no table of other names, so the alias is the key itself, as Gson's SerializedName would use it.
 */
object StringResolver {
    fun resolve(value: String): String = value
}
