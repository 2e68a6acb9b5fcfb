// Plain stand-in for a library class the minifier left as j3.k_2, which the app's merged comparator
// (recipes/adapter/RecipeComparator.java, kind 27) orders by its field b (compared as a nullable
// Comparable). Which library class it was can't be told from the one use: this holds only the field
// that is read, so the comparator compiles; no code of the app builds one.
package j3;

public class k_2 {
    /** The sort key the comparator reads. */
    public Comparable b;
}
