// Plain stand-in for a library class the minifier left as l2.e_2, which the app's merged comparator
// (recipes/adapter/RecipeComparator.java, kind 26) orders by its int field e. Which library class it
// was can't be told from the one use: this holds only the field that is read, so the comparator
// compiles; no code of the app builds one.
package l2;

public class e_2 {
    /** The sort key the comparator reads. */
    public int e;
}
