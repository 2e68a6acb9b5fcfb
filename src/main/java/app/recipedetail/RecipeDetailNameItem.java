/*
 * A value item whose only state is the fixed name NameItem, so every instance equals every other.
 */
package app.recipedetail;

public final class RecipeDetailNameItem {

   public final String itemName;

   public RecipeDetailNameItem() {
      this.itemName = "NameItem";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecipeDetailNameItem) {
            String otherName = ((RecipeDetailNameItem) other).itemName;
            if (this.itemName.equals(otherName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Multiplies the name's hash by 31, so equal instances, which all share one name, share one
      // hash.
      return this.itemName.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // The text always reads RecipeDetailNameItem(id=NameItem, rating=null); the rating part is
      // fixed text, not a field.
      String name = this.itemName;
      StringBuilder sb = new StringBuilder("RecipeDetailNameItem(id=");
      sb.append(name);
      sb.append(", rating=null)");
      return sb.toString();
   }
}
