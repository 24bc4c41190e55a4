/*
 * Another name for ContainerType; both refer to the same enum.
 */
package com.ixtedex.common.logging

typealias ContentType = ContainerType
