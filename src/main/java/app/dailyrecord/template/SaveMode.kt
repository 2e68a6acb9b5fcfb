package app.dailyrecord.template

/** How shared days are saved: the template insert modes ([InsertMode]) under the name the date picker's share uses. */
typealias SaveMode = InsertMode
