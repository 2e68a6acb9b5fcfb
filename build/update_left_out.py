#!/usr/bin/env python3
"""Keeps build/left-out.txt true: compiles, moves every file with a compile error onto the list and
repeats until the build passes. With --all it starts from an empty list (a build of every file).
Take files off the list by hand first to try them; the ones that still fail go back on."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "left-out.txt")
ERROR_FILE = re.compile(r"target/app-src/([^:\s\[]+\.(?:kt|java))")


def read_list():
    with open(LIST) as fh:
        return {line.strip() for line in fh if line.strip()}


def write_list(names):
    present = sorted(n for n in names if os.path.exists(os.path.join(ROOT, "src/main/java", n)))
    with open(LIST, "w") as fh:
        fh.write("".join(n + "\n" for n in present))


def main():
    if "--all" in sys.argv:
        write_list(set())
    while True:
        build = subprocess.run(["mvn", "-B", "-o", "compile", "-Dkotlin.compiler.daemon=false"],
                               cwd=ROOT, capture_output=True, text=True)
        if build.returncode == 0:
            print(f"build passes; {len(read_list())} files left out")
            return 0
        errors = "\n".join(l for l in build.stdout.splitlines() if l.startswith("[ERROR]"))
        failing = set(ERROR_FILE.findall(errors)) - read_list()
        if not failing:
            print(errors[:5000])
            print("errors outside src/main/java: fix them first")
            return 1
        write_list(read_list() | failing)
        print(f"{len(failing)} more files left out")


if __name__ == "__main__":
    sys.exit(main())
