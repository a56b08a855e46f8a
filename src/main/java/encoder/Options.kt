package encoder

/** Options of one image load, handed on to its decoders and encoders. */
class Options
