/*
 * Contract for adding and removing test functions.
 */
package com.talvalia.lib.core.test

interface IFunctionManager {
  val functionList: List<ITestFunction>

  /**
   * 注册功能
   */
  fun registerFunction(function: ITestFunction)

  /**
   * 注销功能
   */
  fun unregisterFunction(function: ITestFunction)

  /**
   * Delegating to FunctionManager makes calls on the interface name reach the single shared list.
   */
  companion object : IFunctionManager by FunctionManager
}
