/*
 * Declares a Dagger module that adds no bindings of its own.
 */
package ru.galbevo.common.di.common

import dagger.Module

@Module
class CommonModule
