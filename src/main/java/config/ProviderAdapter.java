package config;

import http.HttpCall;
import http.HttpRequest;

import inject.InstanceProvider;

public final class ProviderAdapter implements HttpCall.Factory
{

  public final InstanceProvider provider;

  public ProviderAdapter(InstanceProvider provider)
  {
    this.provider = provider;
  }

  @Override
  public final HttpCall newCall(HttpRequest request)
  {
    // Calls provider.get() for every request; the result must implement HttpCall.Factory or the
    // cast throws.
    return ((HttpCall.Factory) this.provider.get()).newCall(request);
  }
}
