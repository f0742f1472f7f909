// Stand-in for the renamed support library's annotation: marks a value that is never null.
package netand.support.annotation;

public @interface NonNull {
}
