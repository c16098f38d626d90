package coil3.gif

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/** Hands [parameter] to the definition that Koin resolves. */
class `GifDecoder$$ExternalSyntheticLambda0`(private val parameter: Any) : ParametersDefinition {
  override fun invoke() = parametersOf(parameter)
}
