package com.zenrenex.common.extensions

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.generic
import org.kodein.di.jvmType
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.instance
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A provider binding whose use case, built by [creator], is wrapped in a [RefreshTokenUseCase]:
 * an unauthorised result refreshes the session token and runs the use case once more.
 */
inline fun <C, reified I, reified R> Kodein.BindBuilder.WithContext<C>.refreshTokenProvider(
    noinline creator: NoArgBindingKodein<C>.() -> AsyncUseCase<I, R>
): Provider<C, AsyncUseCase<I, R>> = Provider(contextType, asyncUseCaseType(generic<I>(), generic<R>())) {
    RefreshTokenUseCase(
        useCase = creator(),
        accountRemote = instance(),
        tokenExpiryTimer = instance(),
        tokenStore = instance()
    )
}

/**
 * The type AsyncUseCase<I, R> built from the tokens of I and R. A token of AsyncUseCase<I, R> taken
 * inside the inline function above would keep I and R as type variables, and Kodein refuses such a
 * binding.
 */
@Suppress("UNCHECKED_CAST")
fun <I, R> asyncUseCaseType(input: TypeToken<I>, result: TypeToken<R>): TypeToken<AsyncUseCase<I, R>> =
    TT(AsyncUseCaseType(arrayOf(input.jvmType, result.jvmType))) as TypeToken<AsyncUseCase<I, R>>

/** AsyncUseCase with its two type arguments; equal to the JVM's own parameterized type of the same. */
class AsyncUseCaseType(private val arguments: Array<Type>) : ParameterizedType {
    override fun getRawType(): Type = AsyncUseCase::class.java
    override fun getOwnerType(): Type? = null
    override fun getActualTypeArguments(): Array<Type> = arguments.clone()
    override fun equals(other: Any?): Boolean = other is ParameterizedType && other.rawType == rawType &&
            other.ownerType == null && other.actualTypeArguments.contentEquals(arguments)
    override fun hashCode(): Int = arguments.contentHashCode() xor rawType.hashCode()
    override fun toString(): String = AsyncUseCase::class.java.name + arguments.joinToString(", ", "<", ">")
}
