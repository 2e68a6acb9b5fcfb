// The value one of app.dispatch5.DispatchAdapter's transforms passes on unchanged (its last branch
// only casts), under the readable name the decompiled code gives it (results.ResultValue).
package results

interface ResultValue
