/*
 * Conditional runners: trues fires only on true, fake on false or null.
 */
package com.talvalia.lib.core.ext

/**为true进行的操作
 */
fun Boolean?.trues(yes: () -> Unit) {
    if (this == true) {
        yes()
    }
}

/**为假进行的操作
 */
fun Boolean?.fake(no: () -> Unit) {
    if (this != true) {
        no()
    }
}
