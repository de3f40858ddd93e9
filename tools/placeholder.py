#!/usr/bin/env python3
"""Writes a placeholder image: a small PNG of one solid colour.
Usage: tools/placeholder.py FILE.png RRGGBB [SIZE]"""
import struct, sys, zlib


def png(path, rgb, size=48):
    r, g, b = bytes.fromhex(rgb)
    row = b"\x00" + bytes([r, g, b]) * size
    data = zlib.compress(row * size)

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", data) + chunk(b"IEND", b""))


if __name__ == "__main__":
    png(sys.argv[1], sys.argv[2], int(sys.argv[3]) if len(sys.argv) > 3 else 48)
