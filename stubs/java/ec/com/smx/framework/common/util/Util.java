/* Stand-in for the company's framework library, which no registry serves: only what this library uses. */
package ec.com.smx.framework.common.util;

/**
 * Numeric helpers of the framework.
 */
public final class Util {

	private Util() {
	}

	/**
	 * Rounds a value to the given number of decimals, halves upwards.
	 */
	public static double roundDoubleMath(double valor, int decimales) {
		double factor = Math.pow(10, decimales);
		return Math.round(valor * factor) / factor;
	}
}
