/*
 * Turns a value handed in by an observer into fragment actions, chosen by the type code fixed at
 * construction. With type 0 the value must be a Bundle of keyed extras; when the bundle has
 * entries, the handler starts up to two meal item lookups through the fragment's meal item view
 * model, by creator and by object id, sends their results to MealItemResponseObserver or
 * ResultObserver, and then sets the search view model's loading state to a fresh Bundle. Any other
 * type treats the value as an optional message, shows a non-empty one in a custom snackbar, then
 * clears the view model's force message.
 */
package app.blog

import android.os.Bundle
import android.widget.FrameLayout
import app.callbacks3.ResultObserver
import app.compose.util.AppUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment

class BlogBundleHandler(fragment: BlogFragment, type: Int): (Any?) -> Unit {
    private val type = type
    private val fragment = fragment
    /**
     * The generic invoke and the override both compile to invoke(Object) on the JVM, so the
     * generic one needs a different JVM name.
     */
    @JvmName("invokeTyped")
    private operator fun <T> invoke(args: T) {
        when(type){
          0 -> {
              // A null or non-Bundle argument throws ClassCastException here.
              val newPwd = (args as Bundle)
              // An empty bundle does nothing, not even the loading state reset.
              if(!newPwd.isEmpty){
                  val creatorId = newPwd.getString("creatorID")
                  val mealItemFirestoreId = newPwd.getString("mealItemObjectId")
                  // getBoolean returns false when the key is absent.
                  val isForcedUnlocked: Boolean = newPwd.getBoolean("isForcedUnlocked")
                  println("MEALITEM: viewsForDynamicsLink")
                  println( "MEALITEM: objectId $mealItemFirestoreId" )
                  println( "MEALITEM: creatorID $creatorId" )
                  println( "MEALITEM: isForcedUnlocked $isForcedUnlocked" )
                  if(creatorId != null){
                      val mealItemId = newPwd.getString("mealItemFirestoreId") ?: ""
                      // Any stored type is accepted: Boolean true or the string "TRUE" becomes
                      // true, while Int 1 becomes "1" and then false.
                      val isRecipeRaw = newPwd.get("isRecipe")?.toString()?.toBoolean() ?: false
                      println( "MEALITEM: CreatorId -> $creatorId" )
                      println( "MEALITEM: mealItemId -> $mealItemId" )
                      println( "MEALITEM: isRecipe -> $isRecipeRaw" )
                      AppUtils.observeLiveData(fragment.mealItemViewModel.value.getMealItemByCreator(creatorId, mealItemId, isRecipeRaw), fragment
                      , MealItemResponseObserver(fragment, isForcedUnlocked, creatorId, mealItemId, isRecipeRaw, 0))
              }

                  // This is not an else branch of the creator check, so a bundle carrying both ids
                  // starts both lookups.
                  if(mealItemFirestoreId != null){
                      var isRecipe = false
                      if (newPwd.get("isRecipe") != null) {
                          isRecipe = newPwd.get("isRecipe").toString().toBoolean()
                      }
                      ViewUtils.setLoadingVisible(fragment, true)
                      AppUtils.observeLiveData(fragment.mealItemViewModel.value.getMealItemByObjectId(mealItemFirestoreId, isRecipe) , fragment.viewLifecycleOwner, ResultObserver(1, fragment, isForcedUnlocked))}
                  fragment.searchViewModel.value.loadingState.value = Bundle()
              }
          }
          else -> {
              (args as String?)?.let { forceMessage ->
                  println( "FORCEMESSAGE SNACKBAR" )
                  if(forceMessage.length > 0){
                      println( "FORCEMESSAGE CUSTOMSNACKBAR $forceMessage")
                      // The non-null assertion throws if the binding or its container is null.
                      val container = fragment.binding?.container as FrameLayout?
                 ViewUtils.showCustomSnackbar(fragment, container!!, forceMessage)
              }
                  // Once a non-null message arrives, it is cleared even when it is empty and was
                  // not shown; a null argument skips this.
                  fragment.mealItemViewModel.value.setForceMessage(null )

          }}
        }

    }

    override fun invoke(value: Any?) {
       invoke<Any?>(value)
    }
}
