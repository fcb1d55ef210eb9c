#!/usr/bin/env python3
"""Finds the largest set of Java files that compiles on its own and writes the rest into the pom's exclusion list.

Each round compiles every remaining file with javac (no implicit sources) and drops the files that have errors,
until a round has none. Needs one `mvn compile` run first (target/classpath.txt, the AAR classes, R, Kotlin).
Usage: tools/exclusions.py [--dry-run]
"""
import os, re, subprocess, sys, tempfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
POM = "pom.xml"
BEGIN, END = "<!-- EXCLUDES: the first commit's files that don't compile yet -->", "<!-- END EXCLUDES -->"


def source_roots():
    pom = open(POM, encoding="utf-8").read()
    stubs = re.findall(r"<source>(stubs/[^<]+)</source>", pom)
    return ["src/main/java", "target/generated-sources/r"] + stubs


def java_files(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".java"):
                yield os.path.join(d, f)


def compile_errors(files):
    cp = open("target/classpath.txt").read().strip() + ":target/classes"
    with tempfile.TemporaryDirectory() as out:
        args = os.path.join(out, "args")
        with open(args, "w") as a:
            a.write("\n".join(files))
        r = subprocess.run(["javac", "-d", out, "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000000",
                            "-implicit:none", "-sourcepath", os.path.join(out, "none"), "-cp", cp, "@" + args],
                           capture_output=True, text=True)
    return {os.path.normpath(m) for m in re.findall(r"^(\S+\.java):\d+: error", r.stdout + r.stderr, re.M)}


def main():
    roots = source_roots()
    files = sorted(f for r in roots for f in java_files(r))
    rounds = 0
    while True:
        rounds += 1
        bad = compile_errors(files)
        print(f"round {rounds}: {len(files)} files, {len(bad)} with errors", file=sys.stderr)
        if not bad:
            break
        files = [f for f in files if os.path.normpath(f) not in bad]
    kept = set(files)
    # the excluded files, relative to their source root; whole folders folded into dir/**
    excluded = collections.defaultdict(list)
    for r in roots:
        for f in java_files(r):
            if f not in kept:
                excluded[r].append(os.path.relpath(f, r))
    patterns = []
    for r, rel in excluded.items():
        out = set(rel)
        allfiles = {os.path.relpath(f, r) for f in java_files(r)}
        dirs = sorted({os.path.dirname(p) for p in rel}, key=len)
        for d in dirs:
            if not d or any(d.startswith(p[:-3]) for p in patterns if p.endswith("/**")):
                continue
            under = {p for p in allfiles if p.startswith(d + "/")}
            # an exclude applies to every source root: fold only a folder that no other root has
            elsewhere = any(os.path.isdir(os.path.join(o, d)) for o in roots if o != r)
            if under and under <= out and not elsewhere:
                patterns.append(d + "/**")
        folded = [p[:-3] for p in patterns]
        patterns += sorted(p for p in out if not any(p.startswith(d + "/") for d in folded))
    print(f"{len(kept)} files compile; {sum(len(v) for v in excluded.values())} left out", file=sys.stderr)
    if "--dry-run" in sys.argv:
        print("\n".join(patterns))
        return
    pom = open(POM, encoding="utf-8").read()
    i, j = pom.index(BEGIN) + len(BEGIN), pom.index(END)
    indent = "\n" + " " * 24
    body = "".join(indent + f"<exclude>{p}</exclude>" for p in sorted(set(patterns)))
    open(POM, "w", encoding="utf-8").write(pom[:i] + body + indent + pom[j:])


if __name__ == "__main__":
    main()
