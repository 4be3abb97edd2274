/*
 * When invoked, provides a user data repository for owner.first if index is 0, or for owner.second
 * for any other index.
 */
package app.builtins

class LazyAccessor(
    val owner: ModulePair,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                RepositoryProvider.provideUserDataRepository(owner.first)
            }
            else -> {
                RepositoryProvider.provideUserDataRepository(owner.second)
            }
        }
    }
}
