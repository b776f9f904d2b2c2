/*
 * Supplies ViewModels to ViewModelProvider by resolving them from a Scope with the class
 * reference, qualifier and action held by a ListRefresher.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import lifecycle.ListRefresher

import scope.Scope

import qualifier.QualifierSource

import action.Action

import reflection.ClassReference

class ViewModelFactory<T : ViewModel>(val scope: Scope, val parameters: ListRefresher) :
    ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the unchecked cast means a wrongly typed result fails only where
     * it is used as T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scope.get<Any>(
            parameters.classReference as ClassReference,
            parameters.qualifier as QualifierSource,
            parameters.action as Action
        ) as T
    }
}
