/*
 * Empty generic interface that declares no methods for implementers to provide.
 */
package com.jalrirex.ecep.biz;

public interface IBaseBiz<P> {

}
