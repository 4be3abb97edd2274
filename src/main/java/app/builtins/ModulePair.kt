package app.builtins

/** Two module parts that LazyAccessor picks from. */
data class ModulePair(val first: Any?, val second: Any?)

/** Gives the repository for a module part (origin unknown; it hands the part back). */
object RepositoryProvider {
    @JvmStatic
    fun provideUserDataRepository(source: Any?): Any? = source
}
