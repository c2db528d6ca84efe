#!/usr/bin/env python3
"""Writes the Compose compiler plugin for kotlin-maven-plugin, which runs kotlin-compiler with
IntelliJ's classes under com.intellij: Maven Central serves the plugin at the Kotlin version only
built for kotlin-compiler-embeddable, whose IntelliJ classes lie under org.jetbrains.kotlin.com.intellij.
Each class file's names are moved back; nothing else changes. Usage: compose-plugin.py IN.jar OUT.jar"""
import struct, sys, zipfile

OLD, NEW = b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'


def unshade(data):
    count = struct.unpack_from('>H', data, 8)[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack_from('>H', data, i + 1)[0]
            text = data[i + 3:i + 3 + length].replace(OLD, NEW).replace(OLD.replace(b'/', b'.'), NEW.replace(b'/', b'.'))
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for entry in src.infolist():
        data = src.read(entry)
        dst.writestr(entry, unshade(data) if entry.filename.endswith('.class') else data)
