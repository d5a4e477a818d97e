package com.talvalia.lib.ui.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 快速构建多类型的RV
 * 第一步：其子VH需要继承自JVBHolder
 * 第二步：使用JMultiItemAdapterListener
 */
abstract class JMultiItemAdapter<T : Any> : BaseMultiItemAdapter<T>()
