package typeinfo

import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeInfos {
    /** Ktor's type description of a body; the Java type is implied by [kType]. */
    fun create(javaType: Type, kClass: KClass<*>, kType: KType): TypeInfo = TypeInfo(kClass, kType)
}
