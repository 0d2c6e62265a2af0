/*
 * Creates ReportClient transports only for encodings in a fixed supported set, passing the stored
 * encoder and frame factory along with the caller's encoding and transformer.
 */
package unnamed;

import java.util.Set;

public final class TransportFactory implements TransportProvider {

    @Override
    public final Transport getTransport(String str, Class cls, Encoding encoding, Transformer transformer) {
        // An encoding outside the set throws IllegalArgumentException that lists the supported
        // encodings.
        if (!supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, supportedEncodings}));
        }
        return new ReportClient(encoder, encoding, transformer, this.frameFactory);
    }

    public final Set supportedEncodings;
    public final EventContext encoder;
    public final TransportSender frameFactory;

    public TransportFactory(Set set, EventContext eventContext, TransportRuntime transportRuntime) {
        this.supportedEncodings = set;
        this.encoder = eventContext;
        this.frameFactory = transportRuntime;
    }
}
