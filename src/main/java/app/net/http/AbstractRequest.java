/*
 * Empty generic base that passes its type parameter to RequestSpec; OkHttpRequest extends it with
 * RequestBody.
 */
package app.net.http;

import app.net.http.core.RequestSpec;

public abstract class AbstractRequest<T> implements RequestSpec<T> {
}
