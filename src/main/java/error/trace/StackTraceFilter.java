/*
 * Contract for turning one stack-trace array into a filtered array.
 */
package error.trace;

public interface StackTraceFilter
{
	StackTraceElement[] filter(StackTraceElement[] elements);
}
