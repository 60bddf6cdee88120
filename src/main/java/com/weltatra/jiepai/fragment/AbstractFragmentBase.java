package com.weltatra.jiepai.fragment;

/**
 * 抽象基类
 */
public abstract class AbstractFragmentBase {
}
