/*
 * Supplier that builds an IUserApi implementation through NetServer.createServer each time it is
 * invoked.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.net.NetServer

internal object UserApiFactory : () -> IUserApi {
    override fun invoke(): IUserApi = NetServer.createServer(IUserApi::class.java)
}
