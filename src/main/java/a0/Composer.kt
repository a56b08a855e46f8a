// Joins the shrunk a0 names (the Compose runtime: Composer, its members, MutableState, runtime helpers)
// onto androidx.compose.runtime. The real ComposerImpl is internal; every spelling is the public Composer.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope

typealias m_2 = Composer
typealias q_2 = Composer
typealias ComposerImpl = Composer

/** What endRestartGroup gives: null when the group's scope is not needed again. */
typealias u0_2 = ScopeUpdateScope?

/** A state read and written untyped by the compiled code. */
typealias c0_2 = MutableState<Any?>

/** The type of a slot's empty value, Composer.Empty. */
typealias d0_2 = Any

/** A composition local read through consume. */
typealias d1_2 = androidx.compose.runtime.CompositionLocal<*>

/** The composition locals in scope. */
typealias o0_2 = CompositionLocalMap

/** changed(value) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** startReplaceableGroup */
@Suppress("DEPRECATION")
fun Composer.V(key: Int) = startReplaceableGroup(key)

/** A state only read (a derived state). */
typealias c1_2 = androidx.compose.runtime.State<*>

/** startRestartGroup */
fun Composer.W(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.t(): u0_2 = endRestartGroup()

/** The scope's restart block, set through updateScope; the runtime keeps it to itself, so it can't be read back. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block)

/** startReplaceGroup */
fun Composer.U(key: Int) = startReplaceGroup(key)

/** end(isNode): closes the open node, or else the open group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
fun Composer.K(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.e0(value: Any?) = updateRememberedValue(value)

/** skipping */
fun Composer.B(): Boolean = skipping

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode */
fun Composer.Y() = startReusableNode()

/** inserting */
val Composer.O: Boolean get() = inserting

/** createNode */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.h0() = useNode()

/** consume */
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

/** State.value, read as the compiled code's getter call. */
fun MutableState<Any?>.getValue(): Any? = value

/** changed(value) */
fun Composer.h(value: Any?): Boolean = changed(value)

/** skipToGroupEnd */
fun Composer.O() = skipToGroupEnd()

/** Composer.Companion: Empty, the value of a slot not yet written. */
object l {
    @JvmField
    val a: Any = Composer.Empty
}

/** Merged runtime helpers. */
object d_2 {
    /** mutableStateOf(value) with the structural equality policy. */
    @JvmStatic
    fun B(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** updateChangedFlags: keeps the bits that say an argument is static or the same, for a re-run of the group. */
    @JvmStatic
    fun O(flags: Int): Int = runtime.ComposeSupport.updateChangedFlags(flags)

    /** Updater.set: writes a node property on insert or when the value changed. */
    @JvmStatic
    fun <V> I(composer: Composer, value: V, block: Function2<*, V, Unit>) = runtime.Updater.set(composer, value, block)

    /** snapshotFlow(block) */
    @JvmStatic
    fun <T> J(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)

    /** mutableLongStateOf(value) */
    @JvmStatic
    fun z(value: Long): androidx.compose.runtime.MutableLongState = androidx.compose.runtime.mutableLongStateOf(value)

    /** Kotlin's lateinit check failing: throws UninitializedPropertyAccessException naming the property. */
    @JvmStatic
    fun N(propertyName: String) = kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName)
}

typealias Composer = androidx.compose.runtime.Composer
typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** updateChangedFlags */
fun updateChangedFlags(flags: Int): Int = runtime.ComposeSupport.updateChangedFlags(flags)
