package okhttp3.internal.http2

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T : Any> Scope.resolve(clazz: KClass<T>, parameters: ParametersDefinition?, qualifier: Qualifier?): T =
  get(clazz, qualifier, parameters)
