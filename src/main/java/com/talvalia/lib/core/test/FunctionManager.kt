/*
 * Keeps one shared in-memory list of test functions. Registering appends and allows duplicates,
 * and unregistering drops the first equal entry.
 */
package com.talvalia.lib.core.test

object FunctionManager :
  IFunctionManager {
  /**
   * Read-only view of the backing list, so callers see later registrations.
   */
  override val functionList: List<ITestFunction> get() = mutableFunctionList

  private val mutableFunctionList = mutableListOf<ITestFunction>()

  override fun registerFunction(function: ITestFunction) {
    mutableFunctionList.add(function)
  }

  override fun unregisterFunction(function: ITestFunction) {
    mutableFunctionList.remove(function)
  }

}
