/*
 * Call.Factory that fetches the real factory from the Provider on each newCall; the provided
 * object must be a Call.Factory or the cast fails.
 */
package config;

import okhttp3.Call;
import okhttp3.Request;

import javax.inject.Provider;

public final class ProviderAdapter implements Call.Factory
{

  public final Provider provider;

  public ProviderAdapter(Provider provider)
  {
    this.provider = provider;
  }

  @Override
  public final Call newCall(Request request)
  {
    return ((Call.Factory) this.provider.get()).newCall(request);
  }
}
