/*
 * Declares NextObjectMetaData, a class with no properties or behavior.
 */
package com.tortario.common.api.api5

class NextObjectMetaData
