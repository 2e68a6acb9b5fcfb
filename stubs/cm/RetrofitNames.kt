// Names the minifier left for Retrofit types (package cm): c_2 is retrofit2.Call, Q_2
// retrofit2.Response and f_2 retrofit2.Callback, each over any body type.
package cm

/** retrofit2.Call */
typealias c_2 = retrofit2.Call<Any?>

/** retrofit2.Response */
typealias Q_2 = retrofit2.Response<Any?>

/** retrofit2.Callback */
typealias f_2 = retrofit2.Callback<Any?>
