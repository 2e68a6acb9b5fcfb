// Activity Result's ActivityResultCallback and ActivityResult under the names the minifier left
// (results.ResultCallback, results.ResultData).
package results

typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>
typealias ResultData = androidx.activity.result.ActivityResult
typealias ActivityResultData = androidx.activity.result.ActivityResult
typealias ActivityResultHandler<T> = androidx.activity.result.ActivityResultCallback<T>
